/*
 * Abstract color space whose COS form and name are fixed to DeviceRGB for every subclass, which
 * supplies only its component count.
 */
package pdf.color;

import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSBase;

public abstract class PDColorSpace implements COSObjectable
{

    public abstract int getNumberOfComponents();

    @Override
    public final COSBase getCOSObject()
    {
        return COSName.getPDFName(COSName.DEVICERGB.getName());
    }

    @Override
    public final String toString()
    {
        return COSName.DEVICERGB.getName();
    }

}
