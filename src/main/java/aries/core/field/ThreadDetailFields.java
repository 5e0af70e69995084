package aries.core.field;

public class ThreadDetailFields {
    /**
     * The thread list's columns, in the order ThreadMon fills them.
     */
    public static final String[] names = {"threadId", "threadName", "threadCpuTime", "state", "stackTrace"};
}
