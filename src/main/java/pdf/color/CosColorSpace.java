package pdf.color;

import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;
import com.tom_roush.pdfbox.cos.COSBase;

/**
 * Wraps a raw element and hands back the same object, with no copy or null check.
 */
public final class CosColorSpace implements COSObjectable
{
    /**
     * The currently wrapped COS color space.
     */
    public final COSBase cosObject;

    /**
     * Creats a Color Space from the given COS space.
     *
     * @param cosColorSpace the COS space which this color space wraps.
     */
    public CosColorSpace(COSBase cosColorSpace)
    {
        this.cosObject = cosColorSpace;
    }

    @Override
    public final COSBase getCOSObject()
    {
        return cosObject;
    }
}
