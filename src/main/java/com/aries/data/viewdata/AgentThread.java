package com.aries.data.viewdata;

import java.io.Serializable;

/**
 * One thread of an agent.
 */
public class AgentThread implements Serializable {
}
