/*
 * Tests for agentParsing and privilegeParsing, which read nested JSON of users, roles, systems and
 * programs and return each level as a comma-joined string. Each test builds a parser, passes JSON
 * to init, then checks the getters through assertItems. assertItems ignores order but fails on
 * repeated items. init must return false for null, empty or truncated input.
 */
package com.quanotra.cas.parsing;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class ParsingTest {
	/**
	 * Each user holds a NAME and its roles, and each role maps a system to a comma list of
	 * programs, so LA1's programs P1,P2 + P2 + P1,P3 must come out as P1,P2,P3.
	 */
	static final String AGENT="{\"LA1\":{\"NAME\":\"a\",\"RA1\":{\"S1\":\"P1,P2\",\"S2\":\"P2\"},\"RA2\":{\"S1\":\"P1,P3\"}},"+
							  "\"LA2\":{\"NAME\":\"b\",\"RA1\":{\"S3\":\"P4\"}}}";
	/**
	 * P1 repeats inside one list and P2 appears under two systems, so getPrg_cd must merge them
	 * into P1,P2,P3.
	 */
	static final String PRIVILEGE="{\"RA1\":{\"S1\":\"P1,P2,P1\",\"S2\":\"P2\"},\"RA2\":{\"S1\":\"P3\"}}";

	//JSONObject keeps keys in hash order: compare as sets, and each item once
	static void assertItems(String expected, String actual){
		List<String> items=Arrays.asList(actual.split(","));
		assertEquals(new HashSet<>(Arrays.asList(expected.split(","))), new HashSet<>(items));
		// A list longer than its set means a repeated item, such as P1 reported twice.
		assertEquals(new HashSet<>(items).size(), items.size());
	}

	@Test
	public void agentGivesUsersNamesRolesSystemsAndPrograms(){
		agentParsing p=new agentParsing();
		assertTrue(p.init(AGENT));
		assertItems("LA1,LA2", p.getUserId());
		assertEquals("a", p.getuserNameByUserId("LA1"));
		// An unknown user id gives null rather than an empty name.
		assertNull(p.getuserNameByUserId("LA9"));
		assertItems("RA1,RA2", p.getRoleByUserId("LA1"));
		assertItems("S1,S2", p.getSysByUserId("LA1"));
		assertItems("P1,P2,P3", p.getprgByUserId("LA1"));
		assertItems("P4", p.getprgByUserId("LA2"));
		assertFalse(p.init(null));
		assertFalse(p.init(""));
	}

	@Test
	public void privilegeGivesRolesSystemsAndPrograms(){
		privilegeParsing p=new privilegeParsing();
		assertTrue(p.init(PRIVILEGE));
		assertItems("RA1,RA2", p.getRole_cd());
		assertItems("S1,S2", p.getSys_cd());
		assertItems("P1,P2,P3", p.getPrg_cd());
		assertFalse(new privilegeParsing().init(null));
		assertFalse(new privilegeParsing().init(""));
		assertFalse(new privilegeParsing().init("{\"RA1\":"));
	}

	@Test
	public void itemContainedInAnotherIsKept(){
		agentParsing a=new agentParsing();
		// Each id here is a prefix of another (LA1 of LA12, RA1 of RA12, P1 of P12), so both must
		// be kept and neither may be dropped as a repeat.
		a.init("{\"LA12\":{\"NAME\":\"a\",\"RA1\":{\"S\":\"P1\"}},\"LA1\":{\"NAME\":\"b\",\"RA12\":{\"S\":\"P12\"},\"RA1\":{\"S1\":\"P1\"}}}");
		assertItems("LA12,LA1", a.getUserId());
		assertItems("RA12,RA1", a.getRoleByUserId("LA1"));
		assertItems("S,S1", a.getSysByUserId("LA1"));
		assertItems("P12,P1", a.getprgByUserId("LA1"));
		privilegeParsing p=new privilegeParsing();
		p.init("{\"RA12\":{\"S1\":\"P1\"},\"RA1\":{\"S12\":\"P12,P1\"}}");
		assertItems("RA12,RA1", p.getRole_cd());
		assertItems("S1,S12", p.getSys_cd());
		assertItems("P1,P12", p.getPrg_cd());
	}

	@Test
	public void emptyListGivesEmptyString(){
		agentParsing a=new agentParsing();
		// An empty object still yields an empty string, not null.
		a.init("{}");
		assertEquals("", a.getUserId());
		a.init("{\"LA1\":{\"NAME\":\"a\"}}");
		assertEquals("", a.getRoleByUserId("LA1"));
		assertEquals("", a.getSysByUserId("LA1"));
		assertEquals("", a.getprgByUserId("LA1"));
		privilegeParsing p=new privilegeParsing();
		assertTrue(p.init("{}"));
		assertEquals("", p.getRole_cd());
		assertEquals("", p.getSys_cd());
		assertEquals("", p.getPrg_cd());
	}
}
