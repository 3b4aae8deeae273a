package com.welrevik.sungoals.util;

import java.util.Arrays;

/**
 * Null-safe helpers similar to {@link java.util.Objects}.
 */
public final class Objects {

    /**
     * Checks that the specified object reference is not {@code null}.
     *
     * @param obj the object reference to check for nullity
     * @param msg the message of the exception thrown if {@code obj} is {@code null}
     * @param <T> the type of the reference
     * @return {@code obj} if not {@code null}
     * @throws NullPointerException if {@code obj} is {@code null}
     */
    public static <T> T requireNonNull(T obj, String msg) {
        if (obj == null)
            throw new NullPointerException(msg);
        return obj;
    }

    /**
     * Returns {@code true} if the arguments are equal to each other
     * and {@code false} otherwise.
     * If both arguments are {@code null}, {@code true} is returned and if
     * only {@code a} is {@code null}, {@code false} is returned. Otherwise,
     * equality is determined by using the {@link Object#equals equals}
     * method of the first argument.
     *
     * @param a an object
     * @param b an object to be compared with {@code a} for equality
     * @return {@code true} if the arguments are equal to each other
     * and {@code false} otherwise
     * @see Object#equals(Object)
     */
    public static boolean equal(Object a, Object b) {
        // Asymmetric by design: the result depends on a.equals, so it is only symmetric if the
        // equals method is.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Generates a hash code for multiple values, as if they were placed into
     * an array hashed with {@link Arrays#hashCode(Object[])}.
     *
     * @param values the values to be hashed
     * @return a hash value of the sequence of input values
     * @see Arrays#hashCode(Object[])
     */
    public static int hashAll(Object... values) {
        // Passing a single null array hashes to 0, while passing no arguments hashes to 1.
        return Arrays.hashCode(values);
    }
}
