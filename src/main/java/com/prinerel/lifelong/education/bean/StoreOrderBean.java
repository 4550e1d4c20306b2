package com.prinerel.lifelong.education.bean;

import java.io.Serializable;

/**
 * Reply of the store order request; no field of it is read.
 */
public class StoreOrderBean implements Serializable {
    private static final long serialVersionUID = -6220259840759331068L;

}
