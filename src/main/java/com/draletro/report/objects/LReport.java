/*
 * Keeps one in-memory report record per player key in a static map, created on first lookup by
 * getReports. Each record maps a report category to the names of those who filed it, and keeps a
 * separate reporter list and the time of the first report. Names stay unique within each list.
 */
package com.draletro.report.objects;

import java.util.ArrayList;
import java.util.HashMap;

public class LReport
{
	  public LReport() {
		  if (types == null) types = new HashMap();
		  if (this.by == null) this.by = new ArrayList();
	   }

	  /**
	   * Shared by every caller; entries are added through getReports.
	   */
	  public static HashMap<String, LReport> reports = new HashMap();
	  private HashMap<EnumTypes, ArrayList<String>> types;
	  private ArrayList<String> by = new ArrayList();
	  private long firsttime;
  
	  /**
	   * Adding the same reporter twice for one category keeps a single entry, e.g. "A" then "A" on
	   * FLY leaves FLY -> [A].
	   */
	  public void addType(EnumTypes t, String by) {
		  if (this.types == null)
			  this.types = new HashMap();
		  if (!this.types.containsKey(t)) {
			  ArrayList<String> byList = new ArrayList();
			  byList.add(by);
			  this.types.put(t, byList);
		  }
		  else {
			  ArrayList<String> byList = this.types.get(t);
			  if (!byList.contains(by)) byList.add(by);
			  this.types.put(t, byList);
	    }
	  }
  
	  /**
	   * When the last reporter of a category is removed, the key itself is deleted, so an emptied
	   * category does not linger.
	   */
	  public void remType(EnumTypes t, String by) {
		  if (this.types == null)
			  this.types = new HashMap();
		  if (this.types.containsKey(t)) {
			  ArrayList<String> byList = this.types.get(t);
			  if (byList.contains(by)) byList.remove(by);
			  if (byList.isEmpty()) { this.types.remove(t);
			  } else {
				  this.types.put(t, byList);
	      }
	    }
	  }
  
	  /**
	   * Applies the remType removal to every category, withdrawing one reporter from all of them
	   * at once.
	   */
	  public void remTypes(String by) {
		  if (this.types == null) this.types = new HashMap();
		  for (EnumTypes t : EnumTypes.values())
			  if (this.types.containsKey(t)) {
				  ArrayList<String> byList = this.types.get(t);
				  if (byList.contains(by)) byList.remove(by);
				  if (byList.isEmpty()) { this.types.remove(t);
				  } else {
					  this.types.put(t, byList);
	        }
	      }
	  }
  
	  public void addBy(String by) {
		  if (this.by == null) this.by = new ArrayList();
		  if (!this.by.contains(by)) this.by.add(by);
	  }
  
	  public void remBy(String by) {
		  if (this.by == null) this.by = new ArrayList();
		  if (this.by.contains(by)) this.by.remove(by);
	  }
  
	  public boolean containsBy(String by) {
		  if (this.by == null) this.by = new ArrayList();
		  if (!this.by.contains(by)) { return false;
		  }
	      return true;
	  }
  
	  /**
	   * Only the first call stores a value; zero means not yet set, so later calls keep the
	   * original timestamp.
	   */
	  public void setTime() {
		  if (this.firsttime == 0L)
			  this.firsttime = System.currentTimeMillis();
	  }
  
	  public long getFirstTime()
	  {
	    return this.firsttime;
	  }
  
	  public HashMap<EnumTypes, ArrayList<String>> getTypes() {
		  return this.types;
	  }
  
	  public void setTypes(HashMap<EnumTypes, ArrayList<String>> types) {
		  this.types = types;
	  }
  
	  /**
	   * Returns the existing record, or creates, stores and returns an empty one, so callers do
	   * not receive null.
	   */
	  public static LReport getReports(String player) {
		  if (reports.containsKey(player)) {
			  return reports.get(player);
		  }
		  LReport r = new LReport();
		  reports.put(player, r);
		  return r;
	  }
}
