// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper), written from the
// project's calls: CropImage.activity()...getIntent(context) opens CropImageActivity, which lets the user
// pick an image and returns it; CropImage.getActivityResult(data) reads the result back.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {

  public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
  public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

  private CropImage() {}

  /** Starts building the intent that opens the crop activity. */
  public static ActivityBuilder activity() {
    return new ActivityBuilder();
  }

  /** The result CropImageActivity returned, or null when the intent carries none. */
  public static ActivityResult getActivityResult(Intent data) {
    return data != null ? (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
  }

  public static final class ActivityBuilder {
    private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;

    private ActivityBuilder() {}

    public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
      this.guidelines = guidelines;
      return this;
    }

    public Intent getIntent(Context context) {
      return new Intent(context, CropImageActivity.class)
          .putExtra(CROP_IMAGE_EXTRA_OPTIONS, guidelines.name());
    }
  }

  /** What the crop activity hands back: the uri of the chosen image. */
  public static final class ActivityResult implements Parcelable {
    /**
     * Holds only the chosen image's uri. The library's result also carries the crop rectangle,
     * rotation and any error.
     */
    private final Uri uri;

    public ActivityResult(Uri uri) {
      this.uri = uri;
    }

    public Uri getUri() {
      return uri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(uri, flags);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
      @Override
      public ActivityResult createFromParcel(Parcel in) {
        return new ActivityResult((Uri) in.readParcelable(Uri.class.getClassLoader()));
      }

      @Override
      public ActivityResult[] newArray(int size) {
        return new ActivityResult[size];
      }
    };
  }
}
