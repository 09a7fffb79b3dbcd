/*
 * Parses a privilege JSON text once and keeps three de-duplicated code lists. Each top-level key
 * is a role id, and its value is an object whose keys are system ids and whose values are
 * comma-separated program codes. init walks both levels and feeds every key and code to the
 * matching private setter, which appends it only if it is not already present. The public getters
 * then return the lists. The fields are never reset, so calling init again adds to what earlier
 * calls collected.
 */
package com.quanotra.cas.parsing;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields hold comma-terminated lists filled by init and read through the getters, which strip the
 * last comma; an empty list reads as "".
 */
public class privilegeParsing {
	private String role_cd="";
	private String sys_cd="";
	private String prg_cd="";
	public static void main(String[] args) {
		String privilege_line="{\"RA171101_YCM0\":{\"YCM\":\"YCM220M,YCM320M,YCM660L,YCM650L,YCM610L,YCM420M,YCM210M,YCM110M,YCM310M,YCM620L,YCM410M,YCM330M,YCM710M,YCM630L\""+
							  ",\"YBD\":\"YBD920M,YBD910M,YBD340M,YBD950M,YBD310M,YBD410M,YBD360M,YBD940M,YBD930M,YBD330M,YBD320M\""+
							  ",\"YDD\":\"YDD131M,YDD160M,YDD140M,YDD110M,YDD120M,YDD132M,YDD210M\"},"+
							  "\"RA171101_YST0\":{\"YST\":\"YST101M,YST302M,YST201M,YST402M,YST401M,YST202M,YST102M\"},"+
							  "\"RA171101_YBD0\":{\"YCM\":\"YCM330M,YCM210M,YCM650L,YCM410M,YCM320M,YCM310M,YCM630L,YCM420M,YCM110M,YCM610L,YCM220M\""+
							  ",\"YBD\":\"YBD340M,YBD940M,YBD330M,YBD310M,YBD110M,YBD950M,YBD910M,YBD410M,YBD320M,"+
							  "YBD210M,YBD920M,YBD380M,YBD360M,YBD310M,YBD720M,YBD710M,YBD340M,YBD410M,YBD330M,"+
							  "YBD320M,YBD210M,YBD930M,YBD110M,YBD730L,YBD390M,YBD360M\""+
							  ",\"YDD\":\"YDD160M,YDD132M,YDD110M,YDD131M,YDD210M,YDD140M,YDD120M\"},"+
							  "\"RA171101_YBD1\":{\"YCM\":\"YCM210M,YCM650L,YCM410M,YCM420M,YCM320M,YCM310M,YCM220M,YCM330M,YCM110M,YCM630L,YCM610L\""+
							  ",\"YBD\":\"YBD320M,YBD940M,YBD410M,YBD950M,YBD620M,YBD310M,YBD360M,YBD920M,YBD620M,YBD610M,YBD340M,YBD910M,YBD930M,YBD330M\""+
							  ",\"YDD\":\"YDD110M,YDD120M,YDD132M,YDD160M,YDD140M,YDD210M,YDD131M\"},"+
							  "\"RA171101_YDD1\":{\"YBD\":\"YBD320M,YBD950M,YBD940M,YBD340M,YBD920M,YBD910M,YBD410M,YBD360M,YBD330M,YBD310M,YBD930M\""+
							  ",\"YDD\":\"YDD160M,YDD132M,YDD131M,YDD110M,YDD220M,YDD140M,YDD120M\"},"+
							  "\"RA170600_001\":{\"QIY\":\"QIY114M,QIY542M,QIY422Q,QIY421M,QIY360M,QIY340M,QIY118M,QIY112M,QIY54BM,QIY547M,"+
							  "QIY511M,QIY330Q,QIY119M,QIY117M,QIY572M,QIY545M,QIY531M,QIY431M,QIY411M,QIY546M,"+
							  "QIY520M,QIY350X,QIY321Q,QIY220Q,QIY11AM,QIY113M,QIY111M,QIY560X,QIY551X,QIY541M,"+
							  "QIY432M,QIY412Q,QIY210Q,QIY544M,QIY322Q,QIY130Q,QIY571M,QIY423M,QIY310X,QIY116M,"+
							  "QIY115M,QIY580M,QIY549M,QIY543M,QIY532M,QIY512M,QIY442M,QIY441M,QIY230M,QIY120M\"},"+
							  "\"RA171101_YIR0\":{\"YIR\":\"YIR104M,YIR103M\"}"+
							  "}";
		privilegeParsing p= new privilegeParsing();
		p.init(privilege_line);
		System.out.println(p.getRole_cd());
		System.out.println(p.getSys_cd());
		System.out.println(p.getPrg_cd());
	}
	//初期状態検査
	public boolean init(String privilege){
		// Null or empty input returns false without touching the lists.
		if(null!=privilege&&!"".equals(privilege)){
			try{
				JSONObject role = new JSONObject(privilege);
				Iterator it = role.keys();
	            while (it.hasNext()) {
	                String key = it.next().toString();
	                // The role id is recorded before its value is parsed, so a role whose value is
	                // not an object still lands in role_cd before the JSONException.
	                setRole_cd(key);
	                JSONObject system=new JSONObject(role.get(key).toString());
	                Iterator it2 = system.keys();
	                while (it2.hasNext()){
	                	String key2 = it2.next().toString();
	                	setSys_cd(key2);
	                	// The whole comma-separated string goes to setPrg_cd, which splits it into
	                	// single codes.
	                	String value=system.getString(key2);
	                	setPrg_cd(value);
	                }
	            }
			}
			catch(JSONException e){
				e.printStackTrace();
				// Lists filled before the failure are kept; only the return value reports it.
				return false;
			}
			return true;
		}
		return false;
	}

	//取得Role
	public String getRole_cd() {
		return role_cd.substring(0, Math.max(0, role_cd.length()-1));
	}
	//封入Role
	private void setRole_cd(String role_cd) {
		// Wrapping the code in commas and searching ","+list finds whole entries only, so YCM210M
		// is not taken as present when the list holds only YCM2100M.
		if((","+this.role_cd).indexOf(","+role_cd+",")==-1){
			this.role_cd+=role_cd+",";
		}
	}
	//取得Sys_code
	public String getSys_cd() {
		return sys_cd.substring(0, Math.max(0, sys_cd.length()-1));
	}
	//封入sys_cd
	private void setSys_cd(String sys_cd) {
		if((","+this.sys_cd).indexOf(","+sys_cd+",")==-1){
			this.sys_cd+=sys_cd+",";
		}		
	}
	//取得Prg_CD
	public String getPrg_cd() {
		return prg_cd.substring(0, Math.max(0, prg_cd.length()-1));
	}
	//封入Prg_cd
	private void setPrg_cd(String prg_cd) {
		// Repeats inside one string are dropped as well: "YBD620M,YBD310M,YBD620M" adds YBD620M
		// once.
		String[] prg_code=prg_cd.split(",");
		for(int i=0;i<prg_code.length;i++){
			if((","+this.prg_cd).indexOf(","+prg_code[i]+",")==-1){
				this.prg_cd+=prg_code[i]+",";
			}
		}
		
	}
}
