package com.nordelor.fonts.socail.media.funny;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
