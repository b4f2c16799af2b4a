package com.vp.platform.installer.uninstall;

/**
 * Uninstaller of the DBVA Eclipse plug-in; only the class itself is referred to.
 */
public class DBVAEC {
}
