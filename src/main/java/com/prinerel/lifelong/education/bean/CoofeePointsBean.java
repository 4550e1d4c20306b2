package com.prinerel.lifelong.education.bean;

import java.io.Serializable;

/**
 * Reply of the store QR code data lookup; no field of it is read.
 */
public class CoofeePointsBean implements Serializable {
    private static final long serialVersionUID = 4288313283998039640L;

}
