package com.prinerel.lifelong.education.bean;

import java.io.Serializable;

/**
 * Reply of the video SDK settings lookup; no field of it is read.
 */
public class OucPoliviInitBean implements Serializable {
    private static final long serialVersionUID = 7210747162950211938L;

}
