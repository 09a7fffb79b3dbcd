/*
 * Holds one JSON text of users and answers lookups on it. Each top-level key is a user id whose
 * object has a NAME entry plus further entries, each an object mapping keys to comma-separated
 * code lists. init stores the text, and every getter parses it again from scratch, so init must
 * come first. Each list getter returns a comma-joined list without repeats, and any JSONException
 * is printed and turns into null.
 */
package com.quanotra.cas.parsing;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class agentParsing {
	/**
	 * Starts empty, so a getter called before a successful init parses "" and returns null through
	 * its JSONException handler.
	 */
	private String agent_line="";
	public static void main(String[] args) {
		String agent_line="{\"LA00000001\":{\"NAME\":\"周xx\",\"RA171101_YDD1\":{\"YBD\":\"YBD310M,YBD950M,YBD940M,YBD930M,YBD920M,YBD910M,YBD410M,YBD360M,YBD340M,YBD330M,YBD320M\""+
						    ",\"YDD\":\"YDD110M,YDD220M,YDD160M,YDD140M,YDD132M,YDD131M,YDD120M\"}},"+
						    "\"LA00000002\":{\"NAME\":\"周xx\",\"RA171101_YDD1\":{\"YBD\":\"YBD310M,YBD950M,YBD940M,YBD930M,YBD920M,YBD910M,YBD410M,YBD360M,YBD340M,YBD330M,YBD320M\""+
						    ",\"YDD\":\"YDD110M,YDD220M,YDD160M,YDD140M,YDD132M,YDD131M,YDD120M\"}}}";
		agentParsing p=new agentParsing();
		p.init(agent_line);
		// getUserId joins the ids with commas, so splitting on commas gives them back one at a
		// time for the per-user getters.
		String[] id=p.getUserId().split(",");
		for(int i=0;i<id.length;i++){
			System.out.println(id[i]);
			System.out.println(p.getRoleByUserId(id[i]));
			System.out.println(p.getSysByUserId(id[i]));
			System.out.println(p.getprgByUserId(id[i]));
		}		
	}
	
	//初期化検査
	public boolean init(String agent){
		// Null or empty text is refused and leaves the stored text unchanged, so later getters
		// still see the previous value.
		if(null!=agent&&!"".equals(agent)){
			setAgent_line(agent);
			return true;
		}
		return false;
	}
	//取得UserId
	public String getUserId(){
		try{
			String key="";
			JSONObject obj = new JSONObject(getAgent_line());
			Iterator it = obj.keys();
            while (it.hasNext()) {
                String value = it.next().toString();
                // The list always ends in a comma, so prefixing one more makes indexOf match whole
                // entries only: with key "LA00000001,", value LA00000002 looks for ",LA00000002,"
                // in ",LA00000001,", finds none, and is appended.
                if((","+key).indexOf(","+value+",")==-1){
                	key+=value+",";
                }
            }			
			// Drops the trailing comma; with no keys the result is "".
			return key.substring(0, Math.max(0, key.length()-1));
		}
		catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}
	//取得userName
	public String getuserNameByUserId(String userId){
		try{
			JSONObject agentObj = new JSONObject(getAgent_line());
			// A userId missing from the top level makes get throw JSONException, which ends in the
			// null return.
			JSONObject userObj=new JSONObject(agentObj.get(userId).toString());
			return userObj.get("NAME").toString();
		}
		catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}
	//取得roleID
	public String getRoleByUserId(String userId){
		try{
			JSONObject agentObj = new JSONObject(getAgent_line());
			JSONObject userObj=new JSONObject(agentObj.get(userId).toString());
			Iterator it = userObj.keys();
			String rtnvalue="";
			while (it.hasNext()) {
                String key = it.next().toString();
                // Every key except NAME counts as a role id; for the sample users only
                // RA171101_YDD1 is left.
                if(!"NAME".equals(key)){
                	if((","+rtnvalue).indexOf(","+key+",")==-1){
                		rtnvalue+=key+",";
                	}
                }
            }
			// Math.max keeps the end index at 0 when nothing was collected, giving "" instead of
			// an exception.
			return rtnvalue.substring(0, Math.max(0, rtnvalue.length()-1));
		}
		catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}
	//取得sysID
	public String getSysByUserId(String userId){
		try{
			JSONObject agentObj = new JSONObject(getAgent_line());
			JSONObject userObj=new JSONObject(agentObj.get(userId).toString());
			Iterator it = userObj.keys();
			String rtnvalue="";
			while (it.hasNext()) {
                String key = it.next().toString();
                if(!"NAME".equals(key)){
                	// Each role value is itself an object whose keys are system ids, such as YBD
                	// and YDD in the sample.
                	JSONObject sysObj=new JSONObject(userObj.get(key).toString());
                	Iterator it2=sysObj.keys();
                	while (it2.hasNext()){
                		String key2 = it2.next().toString();
                		if((","+rtnvalue).indexOf(","+key2+",")==-1){
                			rtnvalue+=key2+",";
                    	}
                	}
                }
            }
			return rtnvalue.substring(0, Math.max(0, rtnvalue.length()-1));
		}
		catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}
	//取得prgID
	public String getprgByUserId(String userId){
		try{
			JSONObject agentObj = new JSONObject(getAgent_line());
			JSONObject userObj=new JSONObject(agentObj.get(userId).toString());
			Iterator it = userObj.keys();
			String rtnvalue="";
			while (it.hasNext()) {
                String key = it.next().toString();
                if(!"NAME".equals(key)){
                	JSONObject sysObj=new JSONObject(userObj.get(key).toString());
                	Iterator it2=sysObj.keys();
                	while (it2.hasNext()){
                		String key2 = it2.next().toString();
                		// Each system value is split into single program codes, so a code listed
                		// under two roles or systems appears once.
                		String[] value=sysObj.get(key2).toString().split(",");
                		for(int i=0;i<value.length;i++){
                			if((","+rtnvalue).indexOf(","+value[i]+",")==-1){
                    			rtnvalue+=value[i]+",";
                        	}
                		}                		
                	}
                }
            }
			return rtnvalue.substring(0, Math.max(0, rtnvalue.length()-1));
		}
		catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * @return the agent_line
	 */
	private String getAgent_line() {
		return agent_line;
	}
	/**
	 * @param agent_line the agent_line to set
	 */
	private void setAgent_line(String agent_line) {
		this.agent_line = agent_line;
	}
	
}
