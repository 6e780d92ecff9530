// Stand-in for an obfuscated AppDriver SDK class that AdTask takes as its caller; it holds nothing.

package net.adways.appdriver.sdk.asia.compress;

public class a {
}
