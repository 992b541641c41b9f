/*
 * Base class for byte values that compare by content, which subclasses supply through a().
 * hashCode is fixed at construction from the 25 bytes handed in, so equals and hashCode agree only
 * while a() returns that same content.
 */
package com.google.android.gms.common;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class i
{
    private int a;

    protected i(byte bytes[])
    {
        boolean flag;
        if (bytes.length == 25)
            flag = true;
        else
            flag = false;
        // The length test and its message go to at.b, and only an array of exactly 25 bytes passes
        // the test.
        com.google.android.gms.common.internal.at.b(flag, "cert hash data has incorrect length");
        a = Arrays.hashCode(bytes);
    }

    protected static byte[] a(String s)
    {
        byte bytes[];
        try
        {
            // ISO-8859-1 maps each char up to U+00FF to one byte, so a 25-char string gives 25
            // bytes. Every Java platform must support this charset, hence the AssertionError.
            bytes = s.getBytes("ISO-8859-1");
        }
        catch (UnsupportedEncodingException unsupportedencodingexception)
        {
            throw new AssertionError(unsupportedencodingexception);
        }
        return bytes;
    }

    abstract byte[] a();

    @Override
    public boolean equals(Object obj)
    {
        boolean flag;
        // Any two instances of any subclasses compare equal when their a() arrays hold the same
        // bytes.
        if (obj == null || !(obj instanceof i))
            flag = false;
        else
            flag = Arrays.equals(a(), ((i)obj).a());
        return flag;
    }

    @Override
    public int hashCode()
    {
        return a;
    }
}
