package com.prinerel.lifelong.education;

/**
 * The app's Application class, registered in the manifest.
 */
public class OucApplication extends BaseApplication {
}
