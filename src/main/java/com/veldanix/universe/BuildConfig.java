package com.veldanix.universe;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
