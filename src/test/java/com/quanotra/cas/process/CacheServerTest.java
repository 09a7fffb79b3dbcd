/*
 * Tests CacheServer.init, which reads properties named by the configLocation parameter, either as
 * a plain file or as a web resource. The tests then check the global-cache switch and whether a
 * Hazelcast member was started. The @Before step clears the static fields that CacheServer and
 * GlobalCacheHandler share across tests.
 */
package com.quanotra.cas.process;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import org.junit.Before;
import org.junit.Test;

import gov.fdc.library.globalcache.GlobalCacheHandler;

public class CacheServerTest {
	//web.xml's settings handed to init
	static ServletConfig config(String location, String resource){
		ServletConfig config=mock(ServletConfig.class);
		ServletContext context=mock(ServletContext.class);
		when(config.getInitParameter("configLocation")).thenReturn(location);
		when(config.getServletContext()).thenReturn(context);
		// With no resource, the mocked getResourceAsStream returns null, so the first test passes
		// only if init reads the file path.
		if(resource!=null){
			when(context.getResourceAsStream(location)).thenReturn(new ByteArrayInputStream(resource.getBytes()));
		}
		return config;
	}

	@Before
	public void reset(){
		// Both fields are static, so a member or a switched-on flag from one test would otherwise
		// leak into the next.
		CacheServer.haz=null;
		GlobalCacheHandler.enableGlobalCache=false;
	}

	@Test
	public void settingsFromFileSwitchGlobalCacheOnAndStartNoServer() throws Exception{
		File file=File.createTempFile("cacheserver", ".properties");
		file.deleteOnExit();
		Files.writeString(file.toPath(), "lts.startupcacheserver=false\nlts.enableglobalcache=true\nlts.globalcacheip=127.0.0.1\n");
		new CacheServer().init(config(file.getPath(), null));
		assertTrue(GlobalCacheHandler.enableGlobalCache);
		assertNull(CacheServer.haz);
	}

	@Test
	public void settingsFromResourceStartServerAndKeepGlobalCacheOn() throws Exception{
		// The flag starts true while the properties say false, so the test checks that false never
		// switches it off.
		GlobalCacheHandler.enableGlobalCache=true;
		new CacheServer().init(config("/WEB-INF/cacheserver.properties", "lts.startupcacheserver=true\nlts.enableglobalcache=false\n"));
		assertTrue(GlobalCacheHandler.enableGlobalCache);
		try{
			CacheServer.haz.getMap("m").put("k", "v");
			assertEquals("v", CacheServer.haz.getMap("m").get("k"));
		}
		finally{
			// Stops the member that init started, so it does not outlive the test.
			CacheServer.haz.shutdown();
		}
	}
}
