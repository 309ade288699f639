package pool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Reuses byte buffers: get hands out a returned buffer that is large enough, or a new one.
public class BytePool {

    private final List<byte[]> free = new ArrayList<>();

    public synchronized byte[] get(int size, Class<byte[]> arrayClass) {
        Iterator<byte[]> it = free.iterator();
        while (it.hasNext()) {
            byte[] buffer = it.next();
            // This is first fit, so the buffer returned may be longer than size. It also keeps
            // whatever its last user wrote.
            if (buffer.length >= size) {
                it.remove();
                return buffer;
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] buffer) {
        free.add(buffer);
    }
}
