/*
 * Runs submitted Runnables on at most maxThreadCount worker threads that share one FIFO queue
 * guarded by _threadLock. submit always appends the task and notifies one waiting worker. Before
 * that, it starts a new thread only when none exists yet, or when no worker is idle and the cap is
 * not reached. Workers loop in _run, taking tasks from the head of the queue, until terminate
 * clears _alive and the queue is empty, so tasks queued before termination still run.
 */
package oracle.cabo.servlet.demo.portal;

import java.util.ArrayList;

public class FixedThreadPool
{

    public FixedThreadPool(int maxThreadCount)
    {
        _maxThreadCount = maxThreadCount;
        _runners = new ArrayList(maxThreadCount);
        _alive = true;
        _runProxy = new RunProxy();
    }

    public boolean isDaemon()
    {
        return _isDaemon;
    }

    /**
     * The daemon flag and the pool name are applied only when a thread is created, so set them
     * before the first submit.
     */
    public void setDaemon(boolean isDaemon)
    {
        _isDaemon = isDaemon;
    }

    public String getName()
    {
        return _poolName;
    }

    public void setName(String name)
    {
        _poolName = name != null ? name : "FixedThreadPool";
    }

    public final boolean submit(Runnable runner)
    {
        return submit(runner, false);
    }

    /**
     * With forceNewThread, the call returns false instead of queueing when no worker is idle and
     * the cap is reached. Otherwise it returns true, or throws IllegalStateException after
     * terminate. Threads are named pool name, '-', count, as in "URLProducerPool-3".
     */
    public final boolean submit(Runnable runner, boolean forceNewThread)
    {
        if(!_alive)
            throw new IllegalStateException("Pool is terminated");
        boolean submitted = false;
        synchronized(_threadLock)
        {
            if(forceNewThread && _waitingThreadCount == 0 && _currentThreadCount >= _maxThreadCount)
                return false;
            if(_currentThreadCount == 0 || _waitingThreadCount == 0 && _currentThreadCount < _maxThreadCount)
            {
                _currentThreadCount++;
                Thread thread = new Thread(_runProxy, (new StringBuffer()).append(_poolName).append("-").append(_currentThreadCount).toString());
                thread.setDaemon(_isDaemon);
                thread.start();
            }
            _runners.add(runner);
            _threadLock.notify();
            submitted = true;
        }
        return submitted;
    }

    public void terminate()
    {
        synchronized(_threadLock)
        {
            _alive = false;
            _threadLock.notifyAll();
        }
    }

    protected void finalize()
        throws Throwable
    {
        terminate();
    }

    private void _run()
    {
        ArrayList runners = _runners;
        while(_alive || !runners.isEmpty())
        {
            Runnable runner = null;
            synchronized(_threadLock)
            {
                // _waitingThreadCount counts workers inside this block; submit reads it to tell
                // whether an idle worker can take a new task.
                _waitingThreadCount++;
                while(runners.size() == 0 && _alive)
                {
                    try
                    {
                        _threadLock.wait();
                    }
                    catch(InterruptedException e) { }
                }

                if(!runners.isEmpty())
                {
                    runner = (Runnable)runners.remove(0);
                }
                _waitingThreadCount--;
            }
            if(runner != null)
                try
                {
                    runner.run();
                }
        catch(Throwable t)
        {
            // A failing task is printed and the worker goes on to the next one.
            t.printStackTrace();
        }
        }
    }

    private class RunProxy
        implements Runnable
    {

        public void run()
        {
            _run();
        }


        RunProxy()
        {
        }
    }


    private Object _threadLock = new Object();
    private int _currentThreadCount;
    private int _waitingThreadCount;
    private int _maxThreadCount;
    private ArrayList _runners;
    private boolean _alive;
    private Runnable _runProxy;
    private boolean _isDaemon;
    private String _poolName = "FixedThreadPool";
    private static final String _DEFAULT_POOL_NAME = "FixedThreadPool";

}
