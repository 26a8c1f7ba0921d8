// Stand-in for AndroidX Navigation's NavDeepLink constructor (package-private in the library); members called only.
package u0;

public class NavDeepLink {
    public NavDeepLink(String uriPattern, String action, String mimeType) {
    }
}
