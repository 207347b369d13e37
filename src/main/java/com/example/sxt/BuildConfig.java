package com.example.sxt;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
