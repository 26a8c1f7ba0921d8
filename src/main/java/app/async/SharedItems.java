package app.async;

import java.util.Collection;

/**
 * Built once when the class loads and shared by every user.
 */
public abstract class SharedItems {
    public static final Collection items = (Collection) A7.g_2.e(A7.g_2.c(A0.a_2.m()));
}
