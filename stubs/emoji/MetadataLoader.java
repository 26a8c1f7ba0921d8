// Stand-in for an AndroidX EmojiCompat internal (a metadata loader; emoji2 is not on the build path).
package emoji;

public interface MetadataLoader {
    void load(LoadCallbackAdapter callback);
}
