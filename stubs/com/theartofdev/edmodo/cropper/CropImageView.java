// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper), written from the
// project's calls: only the guideline setting the app passes.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

  /** When the crop overlay shows its guidelines. */
  public enum Guidelines {
    OFF,
    ON_TOUCH,
    ON
  }
}
