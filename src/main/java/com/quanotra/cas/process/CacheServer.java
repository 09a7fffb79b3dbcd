/*
 * Servlet used for its init step: it loads a properties file named by the configLocation init
 * parameter, sets the global cache switch and server address from it, and starts the cache server
 * when the startup flag is true.
 */
package com.quanotra.cas.process;

import com.hazelcast.core.HazelcastInstance;
import com.quanotra.cas.process.core.OpreateCacheServer;

import gov.fdc.library.globalcache.GlobalCacheHandler;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 * Servlet implementation class CacheServer
 */
public class CacheServer extends HttpServlet {
	private static final long serialVersionUID = -149506028779830463L;
	public static HazelcastInstance  haz=null;
	private Properties CacheConf = new Properties();
    /**
     * @see HttpServlet#HttpServlet()
     */
    public CacheServer() {
    	super();
    }
    //初期化された
    @Override
    public void init(ServletConfig config) throws ServletException {
    	boolean startupcacheserver=false;
    	String location = config.getInitParameter("configLocation");
    	try(FileInputStream inputFile = new FileInputStream(location)){
    		CacheConf.load(inputFile);
    	}catch(IOException e){
    		// If the path cannot be opened as a file, it is retried as a resource inside the web
    		// application.
    		try(InputStream inputResource = config.getServletContext().getResourceAsStream(location)){
    			CacheConf.load(inputResource);
    		}catch(IOException e1){
    			e1.printStackTrace();
    		}
    	}
    	// Boolean.valueOf yields false for a missing key or any text other than true, ignoring
    	// case.
    	startupcacheserver=Boolean.valueOf((String)CacheConf.get("lts.startupcacheserver"));
    	// A switch already turned on stays on; the config can only turn it on.
    	if(!GlobalCacheHandler.enableGlobalCache){
    		GlobalCacheHandler.enableGlobalCache=Boolean.valueOf((String)CacheConf.get("lts.enableglobalcache"));
    	}
    	if(GlobalCacheHandler.enableGlobalCache){
    		GlobalCacheHandler.setCacheserverip((String)CacheConf.get("lts.globalcacheip"));
    	}
    	if(startupcacheserver){
    		OpreateCacheServer.startupServer();
    	}
	}
}
