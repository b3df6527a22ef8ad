package app.helper;

import java.util.ArrayList;

import i.h.e.o0.a;

/**
 * Fixes the type argument to ArrayList<String>. Its b field is read when AppUtils decodes the
 * recent-file list.
 */
public class StringListTypeToken extends a<ArrayList<String>> {
}
