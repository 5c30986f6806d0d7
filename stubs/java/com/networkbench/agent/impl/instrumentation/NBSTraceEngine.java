// Stand-in for the Tingyun (NBS) APM agent's method tracer: the woven trace calls record nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    public static void startTracing(String name) {
    }
}
