// Stand-in for the global cache client library, which no registry serves: it holds the two
// members that CacheServer uses, the switch and the cache server's address.
package gov.fdc.library.globalcache;

public class GlobalCacheHandler {
	public static boolean enableGlobalCache=false;
	private static String cacheserverip=null;
	//封入cacheserverip
	public static void setCacheserverip(String ip){
		cacheserverip=ip;
	}
}
