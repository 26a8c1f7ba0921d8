package pdf.color;

public final class DeviceRGB extends PDColorSpace
{

    public static final DeviceRGB INSTANCE = new DeviceRGB();


    /**
     * Default initial color value, which is {0.0, 0.0, 0.0}, meaning black.
     */
    public final PDColor INITIAL_COLOR = new PDColor(new float[] { 0, 0, 0 }, this);

    @Override
    public final int getNumberOfComponents()
    {
        // Three components, matching the three zeros of INITIAL_COLOR.
        return 3;
    }

}
