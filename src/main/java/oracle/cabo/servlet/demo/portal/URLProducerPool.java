/*
 * Fetches URL contents in the background into BufferedOutputProducers, running each fetch on a
 * daemon FixedThreadPool capped at 20 threads by default. URLProducer.startProduction connects and
 * takes the encoding from the Content-Type charset, or else from a charset meta tag that
 * _searchForEncoding finds in the first buffer, or else uses ISO-8859-1. It then copies the whole
 * stream into the producer and marks it complete or failed. Producers can optionally be cached by
 * URL text so repeated requests share one fetch.
 */
package oracle.cabo.servlet.demo.portal;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.share.Assert;
import oracle.cabo.ui.io.producer.BufferedOutputProducer;
import oracle.cabo.ui.io.producer.OutputProducer;

public class URLProducerPool {
    public URLProducerPool()
    {
        this(_DEFAULT_POOL_SIZE);
    }

    public URLProducerPool(int maxThreadCount)
    {
        _producers = new HashMap(61);
        _threadPool = new FixedThreadPool(maxThreadCount);
        _threadPool.setName("URLProducerPool");
        _threadPool.setDaemon(true);
    }

    public OutputProducer getOutputProducer(String urlText)
    {
        return getOutputProducer(urlText, false);
    }

    /**
     * With reuse, lookup, creation and start all happen under the _producers lock, so concurrent
     * callers for the same URL text get one producer and one fetch; without reuse every call
     * starts its own fetch. Either way the producer is returned at once, while its content may
     * still be arriving.
     */
    public OutputProducer getOutputProducer(String urlText, boolean reuse)
    {
        if(reuse)
            synchronized(_producers)
            {
                BufferedOutputProducer producer = (BufferedOutputProducer)_producers.get(urlText);
                if(producer != null)
                    return producer;
                URLProducer p = new URLProducer(this, urlText);
                _producers.put(urlText, p);
                _startProduction(p);
                return p;
            }
        URLProducer producer = new URLProducer(this, urlText);
        _startProduction(producer);
        return producer;
    }

    private void _startProduction(BufferedOutputProducer producer)
    {
        _threadPool.submit(new ProducerRunnable(producer));
    }

    /**
     * Scans buffer from offset for spans between an opening and a closing delimiter byte. A span
     * whose next four bytes, each taken as one char, read "meta" in any case, and whose lowercased
     * attributes name http-equiv content-type, yields the charset value. It then sets boundaries
     * to the span's start and one past its end. Reaching a "body" span, or such a meta tag without
     * a usable charset, gives null.
     */
    private String _searchForEncoding(byte[] buffer, int offset, int end, int boundaries[])
    {
        Assert.assertion(boundaries != null && boundaries.length == 2);
        // Stopping five bytes before end keeps the four-byte name read after an opener inside the
        // filled part of the buffer.
        int limit = end - 5;
        int btail;
        for(int index = offset; index < limit; index = btail + 1)
        {
            int bhead = _findByte(buffer, (byte)60, index, limit);
            if(bhead < 0)
                break;
            btail = _findByte(buffer, (byte)62, bhead + 1, limit);
            if(btail < 0)
                break;
            byte point = buffer[bhead + 1];
            if(point == 109 || point == 77)
            {
                String name = new String(buffer, 0, bhead + 1, 4);
                if("meta".equalsIgnoreCase(name))
                {
                    int start = bhead + 6;
                    name = new String(buffer, 0, start, btail - start);
                    name = name.toLowerCase();
                    int pointer = name.indexOf("http-equiv=");
                    if(pointer >= 0)
                    {
                        // 11 is the length of "http-equiv="; "content-type" must start right there
                        // or one character later to allow a quote, as in
                        // http-equiv="Content-Type". Otherwise the scan resumes after this span.
                        int equivValueStart = pointer + 11;
                        int contentTypeIndex = name.indexOf("content-type", equivValueStart);
                        if(contentTypeIndex != equivValueStart && contentTypeIndex != equivValueStart + 1)
                            continue;
                        pointer = name.indexOf("charset=");
                        if(pointer < 0)
                            return null;
                        int namelength = name.length();
                        index = -1;
                        // Skips leading spaces, then takes characters up to the next space, quote
                        // or end, so content="text/html; charset=utf-8" yields "utf-8"; index
                        // marks the value start and stays -1 while none is found.
                        for(pointer += 8; pointer < namelength; pointer++)
                        {
                            char ch = name.charAt(pointer);
                            if(Character.isSpace(ch))
                            {
                                if(index >= 0)
                                    break;
                                continue;
                            }
                            if(ch != '"')  {
                                if(index < 0)
                                    index = pointer;
                                continue;
                            }
                            break;
                        }

                        if(index < 0)
                            return null;
                        boundaries[0] = bhead;
                        boundaries[1] = btail + 1;
                        return new String(name.substring(index, pointer));
                    }
                }
            } else
            if(point == 98 || point == 66)
            {
                String name = new String(buffer, 0, bhead + 1, 4);
                if("body".equalsIgnoreCase(name))
                    return null;
            }
        }

        return null;
    }

    private int _findByte(byte array[], byte value, int start, int end)
    {
        int index;
        for(index = start; index < end; index++)
            if(array[index] == value)
                return index;

        return -1;
    }

    private FixedThreadPool _threadPool;
    private Map _producers;
    private static final int _DEFAULT_POOL_SIZE = 20;

    public static class URLProducer extends BufferedOutputProducer
    {

        public void startProduction()
        {
            super.startProduction();
            InputStream inputStream = null;
            try
            {
                URL url = new URL(_urlText);
                URLConnection connection = url.openConnection();
                connection.setAllowUserInteraction(false);
                connection.connect();
                String encoding = null;
                // The charset in Content-Type is tried first.
                if(encoding == null)
                {
                    String contentType = connection.getContentType();
                    if(contentType != null)
                    {
                        // A header of "text/html; charset=UTF-8; x=y" gives "UTF-8", since the
                        // value ends at the next ';' or at the end of the header.
                        int csIdx = contentType.indexOf("charset=");
                        if(csIdx >= 0)
                        {
                            csIdx += "charset=".length();
                            int semiPos = contentType.indexOf(';', csIdx);
                            if(semiPos < 0)
                                encoding = contentType.substring(csIdx);
                            else
                                encoding = contentType.substring(csIdx, semiPos);
                        }
                    }
                }
                inputStream = connection.getInputStream();
                byte buffer[] = new byte[_BUFFER_SIZE];
                if(encoding == null)
                {
                    // A read of -1 on an empty stream becomes zero bytes, so the search and the
                    // copy see nothing.
                    int bytesRead = Math.max(inputStream.read(buffer), 0);
                    int boundaries[] = {
                        0, 0
                    }
;                    encoding = pool._searchForEncoding(buffer, 0, bytesRead, boundaries);
                    if(encoding != null)
                    {
                        // The meta tag that named the charset is left out: the bytes before it and
                        // after it are added, but not the tag itself.
                        addContent(buffer, 0, boundaries[0]);
                        addContent(buffer, boundaries[1], bytesRead - boundaries[1]);
                    } else
                    {
                        addContent(buffer, 0, bytesRead);
                    }
                }
                if(encoding == null)
                    encoding = "ISO-8859-1";
                setCharacterEncoding(encoding);
                // The rest of the stream is copied until read returns zero or less; markComplete
                // follows only after the stream closes without error.
                do
                {
                    int bytesRead = inputStream.read(buffer);
                    if(bytesRead <= 0)
                        break;
                    addContent(buffer, 0, bytesRead);
                } while(true);
                inputStream.close();
                markComplete();
            }
            catch(Throwable t)
            {
                // Failures are recorded on the producer and the stream is closed; checked
                // exceptions stop here, while runtime errors are rethrown to the pool thread.
                t.printStackTrace();
                markError(t);
                if(inputStream != null)
                    try
                    {
                        inputStream.close();
                    }
                    catch(IOException e) { }
                if(t instanceof RuntimeException)
                    throw (RuntimeException)t;
                if(t instanceof Error)
                    throw (Error)t;
            }
        }

        public URLProducer(URLProducerPool pool, String urlText)
        {
            this.pool = pool;
            _urlText = urlText;
        }

        private final String _urlText;
        private final URLProducerPool pool;
    }

    /**
     * Runs one producer's startProduction on a pool thread, so the whole fetch happens off the
     * caller's thread.
     */
    private static class ProducerRunnable
        implements Runnable
    {

        public void run()
        {
            _producer.startProduction();
        }

        private final BufferedOutputProducer _producer;

        public ProducerRunnable(BufferedOutputProducer producer)
        {
            _producer = producer;
        }
    }


    private static final int _BUFFER_SIZE = 8192;
}
