// Stand-in for lzy ImagePicker's ImageItem: only the path this app reads.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String path;
}
