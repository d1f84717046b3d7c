// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper), written from the
// project's calls: opens the system image picker and returns the chosen image whole (no crop UI).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CropImageActivity extends Activity {

  private static final int PICK_IMAGE = 200;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
          .addCategory(Intent.CATEGORY_OPENABLE);
      startActivityForResult(pick, PICK_IMAGE);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode != PICK_IMAGE) return;
    if (resultCode == RESULT_OK && data != null && data.getData() != null) {
      Intent result = new Intent()
          .putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(data.getData()));
      setResult(RESULT_OK, result);
    } else {
      setResult(RESULT_CANCELED);
    }
    finish();
  }
}
