package j2;

/**
 * Listener of the billing client: i() when it fails to start, j() when the purchases are
 * updated, n() when it is ready with products and purchases fetched.
 */
public interface a_2 {
    void i();

    void j();

    void n();
}
