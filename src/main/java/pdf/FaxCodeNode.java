/*
 * Mutable tree node with no methods; a new node has null links, value 0 and both flags false until
 * they are set.
 */
package pdf;

/**
 * A node of a CCITT fax code tree: zeroChild (bit 0) and oneChild (bit 1) children; a leaf (isLeaf)
 * holds the decoded value; onZeroPath marks nodes on the all-zero path.
 */
public final class FaxCodeNode {
    public FaxCodeNode zeroChild;
    public FaxCodeNode oneChild;
    public int value;
    public boolean onZeroPath;
    public boolean isLeaf;
}
