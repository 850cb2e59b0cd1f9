package com.dradalix.lessons;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
