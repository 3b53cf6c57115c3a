package com.duowan.taf.jce;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Prints struct fields for logs, one "name: value" line each, indented by one tab a nesting
 * level. Lists and maps print their size and then their elements a level deeper; a nested struct
 * prints between braces. Each method returns this, so calls can be chained. The a methods are the
 * same as display, under the short name that part of the callers use.
 */
public class JceDisplayer {

    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    private void ps(String fieldName) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
    }

    public JceDisplayer display(boolean b, String fieldName) {
        ps(fieldName);
        sb.append(b ? 'T' : 'F').append('\n');
        return this;
    }

    public JceDisplayer display(byte n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(char n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(short n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(int n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(long n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(float n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(double n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(String s, String fieldName) {
        ps(fieldName);
        sb.append(s == null ? "null" : s).append('\n');
        return this;
    }

    /** Bytes print as hex on one line, after their count. */
    public JceDisplayer display(byte[] bytes, String fieldName) {
        ps(fieldName);
        if (bytes == null) {
            sb.append("null\n");
        } else {
            sb.append(bytes.length).append(", [").append(HexUtil.bytes2HexStr(bytes)).append("]\n");
        }
        return this;
    }

    public JceDisplayer display(JceStruct v, String fieldName) {
        display('{', fieldName);
        if (v == null) {
            sb.append('\t').append("null");
        } else {
            v.display(sb, level + 1);
        }
        display('}', null);
        return this;
    }

    public <K, V> JceDisplayer display(Map<K, V> m, String fieldName) {
        ps(fieldName);
        if (m == null) {
            sb.append("null\n");
            return this;
        }
        sb.append(m.size()).append(", {").append(m.isEmpty() ? "}\n" : "\n");
        if (m.isEmpty()) {
            return this;
        }
        JceDisplayer pair = new JceDisplayer(sb, level + 1);
        JceDisplayer inner = new JceDisplayer(sb, level + 2);
        for (Map.Entry<K, V> en : m.entrySet()) {
            pair.display('(', null);
            inner.display(en.getKey(), null);
            inner.display(en.getValue(), null);
            pair.display(')', null);
        }
        display('}', null);
        return this;
    }

    public <T> JceDisplayer display(Collection<T> c, String fieldName) {
        if (c == null) {
            ps(fieldName);
            sb.append("null\n");
            return this;
        }
        return displayElements(c.toArray(), fieldName);
    }

    /** Any array, primitive ones included, element by element. */
    public JceDisplayer displayArray(Object array, String fieldName) {
        if (array == null) {
            ps(fieldName);
            sb.append("null\n");
            return this;
        }
        Object[] elements = new Object[Array.getLength(array)];
        for (int i = 0; i < elements.length; i++) {
            elements[i] = Array.get(array, i);
        }
        return displayElements(elements, fieldName);
    }

    private JceDisplayer displayElements(Object[] elements, String fieldName) {
        ps(fieldName);
        sb.append(elements.length).append(", [").append(elements.length == 0 ? "]\n" : "\n");
        if (elements.length == 0) {
            return this;
        }
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        for (Object o : elements) {
            inner.display(o, null);
        }
        display(']', null);
        return this;
    }

    public JceDisplayer display(boolean[] v, String fieldName) {
        return displayArray(v, fieldName);
    }

    public JceDisplayer display(short[] v, String fieldName) {
        return displayArray(v, fieldName);
    }

    public JceDisplayer display(int[] v, String fieldName) {
        return displayArray(v, fieldName);
    }

    public JceDisplayer display(long[] v, String fieldName) {
        return displayArray(v, fieldName);
    }

    public JceDisplayer display(float[] v, String fieldName) {
        return displayArray(v, fieldName);
    }

    public JceDisplayer display(double[] v, String fieldName) {
        return displayArray(v, fieldName);
    }

    public <T> JceDisplayer display(T[] v, String fieldName) {
        return displayArray(v, fieldName);
    }

    /** A value whose type is only known at run time, such as a list element. */
    public JceDisplayer display(Object o, String fieldName) {
        if (o == null) {
            ps(fieldName);
            sb.append("null\n");
        } else if (o instanceof Boolean) {
            display(((Boolean) o).booleanValue(), fieldName);
        } else if (o instanceof Character) {
            display(((Character) o).charValue(), fieldName);
        } else if (o instanceof Number && !(o instanceof Float || o instanceof Double)) {
            ps(fieldName);
            sb.append(o).append('\n');
        } else if (o instanceof Float) {
            display(((Float) o).floatValue(), fieldName);
        } else if (o instanceof Double) {
            display(((Double) o).doubleValue(), fieldName);
        } else if (o instanceof String) {
            display((String) o, fieldName);
        } else if (o instanceof byte[]) {
            display((byte[]) o, fieldName);
        } else if (o instanceof Map) {
            display((Map<?, ?>) o, fieldName);
        } else if (o instanceof Collection) {
            display((Collection<?>) o, fieldName);
        } else if (o instanceof JceStruct) {
            display((JceStruct) o, fieldName);
        } else if (o.getClass().isArray()) {
            displayArray(o, fieldName);
        } else {
            ps(fieldName);
            sb.append(o).append('\n');
        }
        return this;
    }

    public JceDisplayer a(boolean b, String fieldName) {
        return display(b, fieldName);
    }

    public JceDisplayer a(byte n, String fieldName) {
        return display(n, fieldName);
    }

    public JceDisplayer a(short n, String fieldName) {
        return display(n, fieldName);
    }

    public JceDisplayer a(int n, String fieldName) {
        return display(n, fieldName);
    }

    public JceDisplayer a(long n, String fieldName) {
        return display(n, fieldName);
    }

    public JceDisplayer a(float n, String fieldName) {
        return display(n, fieldName);
    }

    public JceDisplayer a(double n, String fieldName) {
        return display(n, fieldName);
    }

    public JceDisplayer a(String s, String fieldName) {
        return display(s, fieldName);
    }

    public JceDisplayer a(byte[] bytes, String fieldName) {
        return display(bytes, fieldName);
    }

    public JceDisplayer a(JceStruct v, String fieldName) {
        return display(v, fieldName);
    }

    public <K, V> JceDisplayer a(Map<K, V> m, String fieldName) {
        return display(m, fieldName);
    }

    public <T> JceDisplayer a(Collection<T> c, String fieldName) {
        return display(c, fieldName);
    }

    public JceDisplayer a(Object o, String fieldName) {
        return display(o, fieldName);
    }
}
