// Stand-in for lzy ImagePicker's CropImageView: only the crop-shape enum this app names; no crop
// view is shown by the stand-in picker.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
