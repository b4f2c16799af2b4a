package com.vp.platform.installer.uninstall;

/**
 * Uninstaller of the DBVA NetBeans plug-in; only the class itself is referred to.
 */
public class DBVANB {
}
