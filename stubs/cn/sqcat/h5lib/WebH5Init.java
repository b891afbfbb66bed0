// Stand-in for the H5 library's WebH5Init, which no registry here serves: it keeps what it is given.
package cn.sqcat.h5lib;

public class WebH5Init {

    public static String channel;
    public static String packageName;
    public static String versionName;
    public static int versionCode;
    public static String brand;

    public static void init(String channel, String packageName, String versionName, int versionCode, String brand) {
        WebH5Init.channel = channel;
        WebH5Init.packageName = packageName;
        WebH5Init.versionName = versionName;
        WebH5Init.versionCode = versionCode;
        WebH5Init.brand = brand;
    }
}
