package com.talvevia.silvmania;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
