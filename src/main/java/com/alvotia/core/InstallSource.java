package com.alvotia.core;

/**
 * Where the app was installed from.
 */
public class InstallSource {
}
