// Stand-in for the Tingyun (NBS) APM agent's interface woven into traced activities; no members.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
