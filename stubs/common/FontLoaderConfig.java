// Stand-in for an AndroidX EmojiCompat internal (a font request config holding its metadata loader; emoji2 is not on the build path).
package common;

public class FontLoaderConfig {
    public Object loader;
}
