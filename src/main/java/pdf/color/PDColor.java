package pdf.color;

import java.util.Arrays;

public final class PDColor
{
    /**
     * The color components.
     */
    public final float[] components;

    /**
     * The PD color space.
     */
    public final PDColorSpace colorSpace;

    /**
     * Creates a new PD color.
     *
     * @param components The components of the color.
     * @param colorSpace The color space.
     */
    public PDColor(float[] components, PDColorSpace colorSpace)
    {
        // Cloned so later writes to the caller's array don't change this color.
        this.components = components.clone();
        this.colorSpace = colorSpace;
    }

    @Override
    public final String toString()
    {
        // patternName is always printed as null, and the color space is left out.
        return "PDColor{" +
                "components=" + Arrays.toString(components) +
                ", patternName=null" +
                '}';
    }
}
