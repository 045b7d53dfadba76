/*
 * Keeps one vote in a YAML file under plugins/extraVote/votes, with its text under "Vote", tallies
 * under "Yes" and "No", and a list of voter names loaded from "Voted" when the class loads.
 * Whether a vote is running depends only on whether that file exists, which createVote brings
 * about by saving. voteYes and voteNo change only the in-memory config and list. deleteVote clears
 * the keys, the list and the file.
 */
package me.telnerio.utils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class VoteManager {

	public static File file = new File("plugins/extraVote/votes", "vote.yml");
	public static FileConfiguration voteCFG = YamlConfiguration.loadConfiguration(file);

	private static void saveVote(File file, FileConfiguration voteCFG) {
		try {
			voteCFG.save(file); 
		} catch (IOException e) { }
	}
	
	/**
	 * Deletes children first, because a directory can only be deleted once it is empty; the return
	 * value reflects only the final delete of dir.
	 */
	public static boolean del(File dir){
	    if(dir.isDirectory()){
	        File[] files = dir.listFiles();
	        for(File aktFile: files)
	            del(aktFile);
	    }
	    return dir.delete();
	}
	
	/**
	 * Read once when the class loads, so later edits to the file do not reach this list.
	 */
	public static List<String> voted = voteCFG.getStringList("Voted");
	public static Boolean hasVoted(String name) {
		return voted.contains(name);
	}
	public static Boolean removeVoted(String name) {
		return voted.remove(name);
	}
	   public static Boolean removeVoted1(){return null;}
	   public static void clearVoted(){voted.clear();}
	
	public static void createVote(String vote) {
		Bukkit.getConsoleSender().sendMessage("[extraVote] vote.yml has been created!");
		voteCFG.set("Vote", vote);
		saveVote(file, voteCFG);
	}
   
    public static String getCurrentVote(){
    	return voteCFG.getString("Vote"); 
   		}
    
    public static boolean runsVote() {
    	return file.exists();
    	}
    	public static boolean runsNoVote() {
        	return !file.exists();
        	}
   
    public static void deleteVote() {
    	// Setting a key to null removes it from the config.
    	voteCFG.set("Yes", null);
    	voteCFG.set("No", null);
        voteCFG.set("Vote", null);
        voteCFG.set("Voted", null);
        voted.clear();
    	file.delete();
    }
    
    public static int getYes() {
    	return voteCFG.getInt("Yes");
    }
    
    public static int getNo() {
    	return voteCFG.getInt("No");
    }
    
    public static void voteYes(String name) {
    	// getInt gives 0 for a missing key, so the first yes vote stores 1.
    	voteCFG.set("Yes", getYes() + 1);
    	voted.add(name);
    }
    
    public static void voteNo(String name) {
    	voteCFG.set("No", getNo() + 1);
    	voted.add(name);
    }

	/**
	 * Counts names in the list, so a name added twice counts twice.
	 */
	public static int getVotes() {
		return voted.size();
	}
	
	public static final void DeleteVoteOnDisable() {
		// The console message is only sent when a vote file existed to remove.
		if(file.exists()) {
			deleteVote();
			Bukkit.getConsoleSender().sendMessage("[extraVote] vote.yml has been deleted!");
		}
	}
}
