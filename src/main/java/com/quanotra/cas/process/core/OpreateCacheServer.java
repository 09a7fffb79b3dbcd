package com.quanotra.cas.process.core;

import com.hazelcast.core.Hazelcast;
import com.quanotra.cas.process.CacheServer;

/**
 * Starts the Hazelcast member of the cache server, set up by hazelcast.xml.
 */
public class OpreateCacheServer {
	//起動CacheServer
	public static void startupServer(){
		CacheServer.haz=Hazelcast.newHazelcastInstance();
	}
}
