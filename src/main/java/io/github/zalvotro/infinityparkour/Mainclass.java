/*
 * Runs a parkour generator for each player as a Bukkit plugin. The infinityparkour command with
 * start schedules a repeating task for the calling player. On each run, if the player stands on
 * emerald, the task places one emerald block at a random direction and jump kind, measured from
 * where the player stands. A Playeroffset made for each start keeps the distance covered in each
 * of the four directions and up and down. Its flags, refreshed at the top of every run, hold back
 * jumps in a direction once that distance passes 15. Each placed block goes through
 * removeBlocklater, which turns it back into air 600 ticks later, and the tasks map lets stop,
 * offsetcenter and a new start cancel the player's one task.
 */
package io.github.zalvotro.infinityparkour;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** A Minecraft Bukkit Plugin for creating n infinity Parkour Maps.
*/
public class Mainclass extends JavaPlugin
{
	// The generation task of each player who ran start, so that stop, offsetcenter and a second
	// start cancel only that player's task.
	private final Map<Player, Integer> tasks = new HashMap<Player, Integer>();
	
	/**
	 * Left empty: no setup runs when the plugin is enabled, and the tasks map starts empty with
	 * the plugin object, so the first start for any player schedules a fresh task.
	 */
	public void onEnable()
	{
		
	}
	
	
	/**
	 * Left empty like onEnable; the command handler holds all of the plugin's behaviour.
	 */
	public void onDisable()
	{
		
	}
	
	/**
	 * Schedules the block at loc in w to turn into air 600 ticks later, about 30 seconds at the
	 * normal 20 ticks a second. Every call schedules its own one-shot task, which stop and
	 * offsetcenter leave running.
	 */
	public void removeBlocklater(final Location loc, final World w)
	{
		{
			//Copy the location, the caller keeps moving the same object
			final Location blockloc = loc.clone();
			// Each call adds a separate one-shot sync task. Blocks are placed at most once every
			// 100 ticks and removed after 600, so only about six emerald blocks from one player's
			// task stand at a time.
			getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
			public void run()
			{
				// Sets air in whatever the cell holds when the delay ends, so anything put there
				// after the jump was placed is cleared too. The world captured at the call is
				// used, not the player's current one, so a player changing worlds does not move
				// the removal.
				w.getBlockAt(blockloc).setType(Material.AIR);
			}
			},600);
		}
		
	}
	
	/**
	 * setData(byte), used on the ladder blocks, is a deprecated Bukkit call, so the warning is
	 * muted over the whole handler.
	 */
	@SuppressWarnings("deprecation")
	@Override
    public boolean onCommand(final CommandSender sender, Command cmd, String commandLabel, String[] args) 
	{
		// Only the infinityparkour command is handled here; any other command name skips the whole
		// block and reaches the final return false.
		if (cmd.getName().equalsIgnoreCase("infinityparkour")) 
		{
            // Console and command blocks get a log line instead of a task, because everything
            // below needs a Player with a position and a world. Returning true keeps Bukkit from
            // also printing the usage text.
            if (!(sender instanceof Player)) 
            {
                // Goes to the plugin's logger; nothing is sent back through sender here.
                getLogger().info("Command must be executed by a player");
                return true;
            }
            
            // The final player and sender are captured by the anonymous Runnable below, which
            // reads the player's position on every run rather than once at start.
            final Player player = (Player) sender;
            

            // Each start replaces the player's earlier task with a new one with its own fresh
            // Playeroffset, so counters begin at zero every time.
            if (args.length == 1 && args[0].equalsIgnoreCase("start"))
            {
            	// The start reply comes before any scheduling; the success line at the end follows
            	// once the task is in the map.
            	sender.sendMessage("[InfinityParkour]" + "Starting InfinityParkour");
            	
            	// One new Playeroffset for each start, with all counters at zero and all six flags
            	// true. Only this start's Runnable holds it, so two players, or two starts by one
            	// player, never share counters.
            	final Playeroffset playeroffset = new Playeroffset();
            	
        					// The first run comes after 100 ticks, then one every 100 ticks (5
        					// seconds at 20 ticks a second). Each run places at most one jump,
        					// measured from where the player stands at that moment. The task id is
        					// kept per player, and the player's earlier task is cancelled first.
        					if (tasks.containsKey(player)) {getServer().getScheduler().cancelTask(tasks.get(player));}
        					// scheduleSyncRepeatingTask returns the new task's id, and put stores
        					// it under this player, replacing any earlier entry. Both the delay
        					// and the period are 100.
        					tasks.put(player, getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
                			{                                                              
                				// Each run is one generation step. It refreshes the six flags from
                				// the counters, reads the player's position and checks the block
                				// underfoot, then draws a direction and a jump kind and places at
                				// most one emerald block, plus a ladder for the ladder kind.
                				@Override                                                                          
                				public void run()   
                				{
                				        // A player who left gets no more jumps: the task cancels itself.
                				        if (!player.isOnline()) {getServer().getScheduler().cancelTask(tasks.remove(player)); return ;}
                				        //Apply settings and generate next jump
        										        
        										        sender.sendMessage("[InfinityParkour]" + "Generating next jump");
                                    	
                                    	//Jump only up to 15 more then starting point
                                    	if (playeroffset.getNorthoffset() <= 15)
                                    	{playeroffset.setJumptoNorth(true);}
                                    	else playeroffset.setJumptoNorth(false);
                                    	
                                    	// Every limit test reads the counter before this run's
                                    	// jump, so a counter of exactly 15 still allows one more
                                    	// jump. Example: east jumps of 5, 6 and 5 take eastoffset
                                    	// through 5, 11 and 16, and from the next run jumptoEast
                                    	// is false until west jumps bring it back to 15 or less.
                                    	if (playeroffset.getEastoffset() <= 15)
                                    	{playeroffset.setJumptoEast(true);}
                                    	else playeroffset.setJumptoEast(false);
                                    	
                                    	// North and south counters move by the same amount in
                                    	// opposite ways: a north jump of 5 makes northoffset 5 and
                                    	// southoffset -5. Going north therefore widens the room to
                                    	// go south, and the reverse.
                                    	if (playeroffset.getSouthoffset() <= 15)
                                    	{playeroffset.setJumptoSouth(true);}
                                    	else playeroffset.setJumptoSouth(false);
                                         
                                    	// West mirrors east the same way. The four horizontal
                                    	// flags are set independently, so all four can be true at
                                    	// once, as they are on the first run when every counter is
                                    	// zero.
                                    	if (playeroffset.getWestoffset() <= 15)
                                    	{playeroffset.setJumptoWest(true);}
                                    	else playeroffset.setJumptoWest(false);
                                     
                                         
                                         //Vertical Offset:
                                    	//Jump +1 up while (one step forward) up to 15 allowed 
                                    	if (playeroffset.getVerticalUPoffset() <= 15)
                                    	{playeroffset.setJumpUP(true);}
                                    	else playeroffset.setJumpUP(false);                                         
                                     
                                         
                                    	//Jump -3 down while (one step forward) up to 15 allowed
                                    	if (playeroffset.getVerticalDOWNoffset() <= 15)
                                    	{playeroffset.setJumpDOWN(true);}
                                    	else playeroffset.setJumpDOWN(false);
        				                  
            			                  //Start generation
            			                  
                        			Location startloc = player.getLocation();
                        			// Lowers the position by one, so startloc addresses the block
                        			// the player stands on. Every target below keeps this height
                        			// unless an up or down kind changes it. A new Location is read
                        			// from the player on each run, so the moves made below never
                        			// carry over to the next run.
                        			startloc.setY(startloc.getY()-1);
            			                  
                        			// targetloc, ltargetloc and startloc are three names for one
                        			// Location object, not copies. Each setX, setY or setZ on any
                        			// of them moves all three, and reading startloc after a move
                        			// gives the moved value.
                        			Location targetloc = startloc;
                        			// Because of that sharing, a ladder kind that moves ltargetloc
                        			// also moves targetloc, and the air check and ladder placement
                        			// that follow use the moved cell.
                        			Location ltargetloc = startloc;
                        			/*

            			                  Directions:
            			                  
            			                  N
            			                  W   	E
            			                  S
            			                  
            			                  */
                        			
                        			if(player.getWorld().getBlockAt(startloc).getType() != Material.EMERALD_BLOCK && player.getWorld().getBlockAt(startloc).getType() != Material.EMERALD_ORE)
                        			{
                        				// Only a player standing on an emerald block or emerald
                        				// ore gets a jump, so the first jump needs such a block
                        				// underfoot, and each later one starts from a block this
                        				// task placed. Otherwise the run sends only these two
                        				// messages, and the task stays scheduled and tries again
                        				// 100 ticks later.
                        				player.sendMessage("Invalid Player location -> Skiping Generation");
                        				player.sendMessage("To stop parkour generation do /infinityparkour stop");
                        			}
                        			else
                        			{
                        			
                        			//1 Generate direction offset plus where to place block:
                        			
                         	                    	Random r = new Random();
                             	                    // 3 + 1 - 0 is 4, so nextInt gives 0 to 3 with equal
                             	                    // chance, one value for each direction: 0 north, 1
                             	                    // east, 2 south and 3 west.
                             	                    int todirection = 0 + r.nextInt(3  + 1 - 0);
                             	            					// The direction is drawn before its flag is read.
                             	            					// When the drawn direction's flag is false, the run
                             	            					// ends with no block and is not redrawn, so near a
                             	            					// limit some runs place nothing.
                             	            					switch(todirection){
                             	            					
                             	            					// North is negative Z in Minecraft's compass, so
                             	            					// every north kind below subtracts from Z.
                             	            					case 0:
                             	            						//Jump North
                             	            						if (playeroffset.getJumptoNorth() == true)
                             	                        			{
                             	            							// When the flag is false, nothing is placed this run
                             	            							// and no message is sent. East, south and west do the same.
                             	            							Random r_1 = new Random();
                                 	            	                    // The kind is drawn the same way: 0 is a flat gap of
                                 	            	                    // 5, 1 goes one up over 4, 2 is a flat gap of 6 with
                                 	            	                    // a ladder, and 3 goes three down over 6.
                                 	            	                    int jumpkind_1 = 0 + r_1.nextInt(3  + 1 - 0);
                                 	            	            					// Kinds 1 and 3 are also guarded by jumpUP or
                                 	            	            					// jumpDOWN. Kinds 0 and 2 keep the height, so only
                                 	            	            					// the direction flag guards them.
                                 	            	            					switch(jumpkind_1){
                                 	            	            					
                                 	            	            					// Example: a player at z 100.5 stands on the block
                                 	            	            					// at z 100. The target becomes z 95.5, the block at
                                 	            	            					// z 95, which leaves four air blocks between them at
                                 	            	            					// the same height.
                                 	            	            					case 0:
                                 	            	            						//5 forward to location
                                 	            	            						//Define block location
                                 	            	            						   
                                 	            	            						targetloc.setZ((startloc.getZ()-5) );
                                 	            	            				                    	        			//Place block
                                 				            	       					 // A block that is not air, such as terrain or a build, is never replaced: the jump is
                                 				            	       					 // skipped and the block kept.
                                 				            	       					 if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
                                 				            	       					 // The new block is the next standing spot: once the
                                 				            	       					 // player lands on it, the next run passes the
                                 				            	       					 // emerald check above and measures from there.
                                 				            	       					 player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
                                 				            	       					  
                                 				            	       // removeBlocklater copies targetloc straight away,
                                 				            	       // so later moves of the shared Location in this run
                                 				            	       // do not shift the scheduled removal.
                                 				            	       removeBlocklater(targetloc, player.getWorld());
                                 							   // Counters change only after a block is placed. When
                                 							   // the cell is blocked, the break above leaves them
                                 							   // as they were.
                                 							   playeroffset.setNorthoffset(playeroffset.getNorthoffset()+5);
                                 							   playeroffset.setSouthoffset(playeroffset.getSouthoffset()-5);

                                 				            	       					 // Sent to player, which is the same object as sender
                                 				            	       					 // here; both names are used in this task for
                                 				            	       					 // replies.
                                 				            	       					 player.sendMessage("Success!");
                                 				            	       					 break ;
                                 	            	            					
                                 	            	            					// The up kind lands one block higher, so its reach
                                 	            	            					// forward is cut to 4.
                                 	            	            					case 1:
                                 	            	            						//1 up and 4 forward to location
                                 	            	            						//Define block location
                            	                          			
                                 	            	            					   if (playeroffset.getJumpUP() == true)
                              	            	            						{
                                 	            	            							
                                 	            	            							// Nothing has moved the shared Location yet in this
                                 	            	            							// run, so targetloc's Z still equals startloc's.
                                 	            	            							// Example: from z 100.5 with the block underfoot at
                                 	            	            							// height 64, the target is z 96.5 at height 65.
                                 	            	            							targetloc.setZ((targetloc.getZ()-4) );
                                 	            	            							targetloc.setY((targetloc.getY()+1) );
                                 	            	            							
                                 	            	            				                    	        			//Place block
                                 		            	       					 if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
                                 		            	       					 player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
                                 		            	       					  
                                 		            	       removeBlocklater(targetloc, player.getWorld());
                                 		            	       
                                 						   // The horizontal counters grow by the 4 covered
                                 						   // along the ground; the step up counts only on the
                                 						   // vertical counters.
                                 						   playeroffset.setNorthoffset(playeroffset.getNorthoffset()+4);
                                 						   playeroffset.setSouthoffset(playeroffset.getSouthoffset()-4);
                                 						   
                                 						   // Up and down counters move in opposite ways: an up
                                 						   // jump makes verticalUP +1 and verticalDOWN -1, so
                                 						   // climbing leaves more room to drop later. With no
                                 						   // down jumps, jumpUP turns false on the run after
                                 						   // the sixteenth up jump, when verticalUP is 16.
                                 						   playeroffset.setVerticalUPoffset(playeroffset.getVerticalUPoffset()+1);
                                 						   playeroffset.setVerticalDOWNoffset(playeroffset.getVerticalDOWNoffset()-1);

                                 			            	       					 player.sendMessage("Success!");
                              	            						}
                              	            						else
                              	            						{player.sendMessage("Unable to generate Jump(offset too great) ->skipping generation");}
                                 	            	            					 // Ends kind 1 after a placement or after the offset
                                 	            	            					 // message. The in-the-way break inside the if has
                                 	            	            					 // already left the inner switch, so every path
                                 	            	            					 // reaches the outer break of the north case.
                                 	            	            					 break ;
                                 	            	            					
                                 	            	            					// The ladder kind puts the emerald block 6 ahead at
                                 	            	            					// the same height, with a ladder on the face that
                                 	            	            					// looks back toward the player.
                                 	            	            					case 2:
                                 	            	            						//6 forward to location with a ladder
                                 	            	            						//Define block location
                                 	            	            						
                                 	            	            									targetloc.setZ((startloc.getZ()-6) );
                                 	            	            									
                            				            	        				//Place block 
                                 				            	       				 if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
                                 				            	       				 // Placed before the ladder is tried, so the emerald
                                 				            	       				 // block stands even when no ladder follows.
                                 				            	       				 player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
                                 				            	       // This removal is for the emerald block alone; the
                                 				            	       // ladder gets its own removal below.
                                 				            	       removeBlocklater(targetloc, player.getWorld());
                            								
                            								// Since ltargetloc is targetloc, this moves the
                            								// shared Location one block back toward the player,
                            								// from z 94.5 to z 95.5 in the z 100.5 example. The
                            								// air check, the ladder and its removal below all
                            								// use that cell, in front of the new emerald block.
                            								ltargetloc.setZ((targetloc.getZ()+1) );
                            								//Ladder with datavalue 3 (backside is a block)
                            								// A block already in the ladder's cell is kept, and no removal is scheduled for it.
                            								if (player.getWorld().getBlockAt(targetloc).getType() == Material.AIR)
                            								{
                            								// The ladder fills the cell just checked, with the
                            								// emerald block one step further north behind it.
                            								player.getWorld().getBlockAt(targetloc).setType(Material.LADDER);
                            								// The byte data sets the ladder's facing. The kinds
                            								// use 3 going north, 4 east, 2 south and 5 west, and
                            								// each leaves the ladder's back against the emerald
                            								// block.
                            								player.getWorld().getBlockAt(targetloc).setData((byte)3);
                            				            	       					 // ltargetloc is the ladder's own cell, so the ladder
                            				            	       					 // and the emerald block both turn to air 600 ticks
                            				            	       					 // after this run.
                            				            	       					 removeBlocklater(ltargetloc, player.getWorld());
                            								}
                                 							    // Ladder jumps count 6, the distance to the emerald
                                 							    // block, whether or not a ladder was placed.
                                 							    playeroffset.setNorthoffset(playeroffset.getNorthoffset()+6);
                                 							    playeroffset.setSouthoffset(playeroffset.getSouthoffset()-6);
                                 	            	            					 
                                 			            	       					 // As with the other kinds, Success is reported once
                                 			            	       					 // the emerald block is down; the ladder's outcome
                                 			            	       					 // has no effect on it.
                                 			            	       					 player.sendMessage("Success!");
                                 	            	            					 break ;
                                 	            	            					
                                 	            	            					// The down kind lands 6 ahead and 3 lower. Example:
                                 	            	            					// from z 100.5 with the block underfoot at height
                                 	            	            					// 64, the new block is at z 94 and height 61.
                                 	            	            					case 3:
                                 	            	            						//3 down and 6 forward to location
                                 	            	            						//Define block location
                            	                          			
                                 	            	            					   if (playeroffset.getJumpDOWN() == true)
                                 	            	            						{
                                 	            	            							
                                 	            	            									// targetloc is still at startloc's Z here, so this
                                 	            	            									// is 6 from the player, the same as the flat kinds
                                 	            	            									// that read startloc directly.
                                 	            	            									targetloc.setZ((targetloc.getZ()-6) );
                                      	            	            						// From height 64 this gives 61. The new block can be
                                      	            	            						// below the level of the ground around it, and then
                                      	            	            						// the air check above stops the jump.
                                      	            	            						targetloc.setY((targetloc.getY()-3) );
                                 	            	            				                    	        			//Place block
                                 		            	       					 if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
                                 		            	       					 player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
                                 		            	       					  
                                 		            	       removeBlocklater(targetloc, player.getWorld());
                                 		            	       
                                 						   // The horizontal counters grow by the full 6, the
                                 						   // same as for the flat ladder kind.
                                 						   playeroffset.setNorthoffset(playeroffset.getNorthoffset()+6);
                                 						   playeroffset.setSouthoffset(playeroffset.getSouthoffset()-6);
                                 						   
                                 						   // A down jump adds 3 to verticalDOWN and takes 3
                                 						   // from verticalUP. With no up jumps, verticalDOWN
                                 						   // runs 3, 6 … 18, so jumpDOWN turns false after six
                                 						   // down jumps, and each down jump makes room for
                                 						   // three more up jumps.
                                 						   playeroffset.setVerticalDOWNoffset(playeroffset.getVerticalDOWNoffset()+3);
                                 						   playeroffset.setVerticalUPoffset(playeroffset.getVerticalUPoffset()-3);
                                 			            	       					 player.sendMessage("Success!");
                                 	            	            				}
                                 	            						else
                                 	            						{player.sendMessage("Unable to generate Jump(offset too great) ->skipping generation");}
                                 	            	            					 break ;
                                 	            	            					
                             	            					default:
                    	            						sender.sendMessage("[InfinityParkour]" + "Oops something went wrong![Error0002]");
                             	            					 break ;
                             	            					}
                             	                        			}
                             	            					// Ends the north direction, whether its flag let a
                             	            					// jump through or not.
                             	            					break ;		
                             	                        	
                             	            					//Jump East
                             	                        	case 1:
                             	                        	
                             	                        	// East is positive X. This uses the same four kinds, and like north it
                             	                        	// places nothing while jumptoEast is false.
                             	                        	if (playeroffset.getJumptoEast() == false) {break ;}
                             	                        	Random r_1 = new Random();
                                 	            	         // Like the north draw, 0 to 3 with equal chance
                                 	            	         // picks one of the same four kinds.
                                 	            	         int jumpkind_1 = 0 + r_1.nextInt(3  + 1 - 0);
                                 	            	         
                                 	            	            					switch(jumpkind_1){
                                 	            	            					
                                 	            	            					
                                 	            	            					// Flat east jump: from x 10.5 the target is x 15.5,
                                 	            	            					// the block at x 15, four air blocks away from the
                                 	            	            					// one underfoot.
                                 	            	            					case 0:
                                 	            	            						//5 forward to location
                                 	            	            						//Define block location
                                 	            	            				   
                                 	            	            					   targetloc.setX((startloc.getX()+5) );
                                 	            	            				                    	        			//Place block
                                 		            	       					 if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
                                 		            	       					 // A block that was already there is kept, as in the
                                 		            	       					 // north kinds; only air is replaced.
                                 		            	       					 player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
                                 		            	       removeBlocklater(targetloc, player.getWorld());
                                 						   // East and west counters mirror each other the same
                                 						   // way north and south do.
                                 						   playeroffset.setEastoffset(playeroffset.getEastoffset()+5);
                                 						   playeroffset.setWestoffset(playeroffset.getWestoffset()-5);
                              	            					
                                 				            	       					 player.sendMessage("Success!");
                                 				            	       					 break ;
                                 	            	            					
                                 	            	            					case 1:
                                 	            	            						//1 up and 4 forward to location
                                 	            	            						//Define block location
                            	                          			
                                 	            	            					   if (playeroffset.getJumpUP() == true)
                              	            	            						{
                                 	            	            							
                                 	            	            							// The shared Location has not moved in this run, so
                                 	            	            							// targetloc's X still equals startloc's, and the new
                                 	            	            							// block is 4 east and one up.
                                 	            	            							targetloc.setX((targetloc.getX()+4) );
                                 	            	            							targetloc.setY((targetloc.getY()+1) );
                                 	            	            				                    	        			//Place block
                                 		            	       					 if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
                                 		            	       					 player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
                                 		            	       removeBlocklater(targetloc, player.getWorld());
                                 		            	       
                                 						   // East grows by the 4 covered along the ground, and
                                 						   // west shrinks by the same amount.
                                 						   playeroffset.setEastoffset(playeroffset.getEastoffset()+4);
                                 						   playeroffset.setWestoffset(playeroffset.getWestoffset()-4);
                                 						   
                                 						   // The vertical counters change exactly as they do
                                 						   // for the north up kind, so climbing in any
                                 						   // direction uses the same shared budget.
                                 						   playeroffset.setVerticalUPoffset(playeroffset.getVerticalUPoffset()+1);
                                 						   playeroffset.setVerticalDOWNoffset(playeroffset.getVerticalDOWNoffset()-1);
                                 		            	       					 player.sendMessage("Success!");
                              	            						}
                              	            						else
                              	            						{player.sendMessage("Unable to generate Jump(offset too great) ->skipping generation");}
                              	            	            					 break ;
                              	            	            					
                              	            	            					// Same ladder layout as north, turned east: emerald
                              	            	            					// block 6 east, ladder on its west face.
                              	            	            					case 2:
                              	            	            						//6 forward to location with a ladder
                              	            	            						//Define block location
                              	            	            					   
                                 	            	            					   targetloc.setX((startloc.getX()+6) );
                              	            	            					   
                                 	            	            				                    	        			//Place block
                                 	            	            					   if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
                                 	            	            					   player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
                                 	            	            					   // Scheduled for the emerald block only; the ladder
                                 	            	            					   // cell gets its own removal.
                                 	            	            					   removeBlocklater(targetloc, player.getWorld());
 	                            								
 	                            								// Moves the shared Location back to 5 east of the
 	                            								// player, the cell just west of the emerald block at
 	                            								// 6. The air check and the ladder below use that
 	                            								// cell.
 	                            								ltargetloc.setX((targetloc.getX()-1) );
 	                            								
 	                            								//Ladder with datavalue 4 (backside is a block)
 	                            								if (player.getWorld().getBlockAt(targetloc).getType() == Material.AIR)
 	                            								{
 	                            								// The ladder faces west with the emerald block at
 	                            								// its back.
 	                            								player.getWorld().getBlockAt(targetloc).setType(Material.LADDER);
 	                            								player.getWorld().getBlockAt(targetloc).setData((byte)4);
 	                            				            	       					 removeBlocklater(ltargetloc, player.getWorld());
 	                            								}
 	                                 							    // East counts the full 6 whether or not the ladder
 	                                 							    // went in.
 	                                 							    playeroffset.setEastoffset(playeroffset.getEastoffset()+6);
 	                                 							    playeroffset.setWestoffset(playeroffset.getWestoffset()-6);
                                 			            	       					 player.sendMessage("Success!");
                              	            						 break ;
                              	            	            					
                              	            	            					 
                              	            	            					// Down kind heading east: 6 along X and 3 lower,
                              	            	            					// guarded by jumpDOWN like the north one.
                              	            	            					case 3:
                              	            	            						//3 down and 6 forward to location
                              	            	            						//Define block location
                         	                          			
                              	            	            					   if (playeroffset.getJumpDOWN() == true)
                               	            	            						{
                                 	            	            						  
                                 	            	            						   // targetloc still holds startloc's X here, so this
                                 	            	            						   // is 6 east of the player.
                                 	            	            						   targetloc.setX((targetloc.getX()+6) );
                                    	            	            					   // From height 64 this lands at 61, three below the
                                    	            	            					   // block underfoot.
                                    	            	            					   targetloc.setY((targetloc.getY()-3) );
                                 	            	            				                    	        			//Place block
                                 		            	       					 if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
                                 		            	       					 player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
                                 		            	       removeBlocklater(targetloc, player.getWorld());
                                 		            	       
                                 						   // The horizontal counters grow by 6 for the down
                                 						   // kind too, so east and west move the same as for a
                                 						   // flat 6 jump.
                                 						   playeroffset.setEastoffset(playeroffset.getEastoffset()+6);
                                 						   playeroffset.setWestoffset(playeroffset.getWestoffset()-6);
                                 						   
                                 						   // Same vertical exchange as the north down kind: +3
                                 						   // down, -3 up.
                                 						   playeroffset.setVerticalDOWNoffset(playeroffset.getVerticalDOWNoffset()+3);
                                 						   playeroffset.setVerticalUPoffset(playeroffset.getVerticalUPoffset()-3);
                              	            	            	 player.sendMessage("Success!");
                              	            	            				}
                              	            						else
                              	            						{player.sendMessage("Unable to generate Jump(offset too great) ->skipping generation");}
                              	            	            					 break ;
                              	            	            					
                              	            	            				 
                                 	            	            					  default:
                             	            							sender.sendMessage("[InfinityParkour]" + "Oops something went wrong![Error0003]");
                              	            					 break ;
                              	            					}
                         	                			 // Ends the east direction so control does not fall
                         	                			 // into the south case.
                         	                			 break ;
                             	                        	
                             	                        	// South is positive Z. As with north and east, nothing is
                             	                        	// placed while jumptoSouth is false.
                             	                        	case 2:
                             	                        	//Jump South
                             	            					 if (playeroffset.getJumptoSouth() == false) {break ;}
                             	            					 Random r_2 = new Random();
                                 	            	                       // One more draw of 0 to 3 picks the south kind; the
                                 	            	                       // kinds match the north and east ones.
                                 	            	                       int jumpkind_2 = 0 + r_2.nextInt(3  + 1 - 0);
                                 	            	            					switch(jumpkind_2){
                                 	            	            					
                                 	            	            					
                                 	            	            					// South adds to Z: from z 100.5 the target is z
                                 	            	            					// 105.5, the block at z 105, four air blocks past
                                 	            	            					// the one underfoot.
                                 	            	            					case 0:
                                 	            	            						//5 forward to location
                                 	            	            						//Define block location
                            	                          			   
                                 	            	            					   targetloc.setZ((startloc.getZ()+5) );
                                 	            	            				                    	        			//Place block
                                 				            	       					 if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
                                 				            	       					 player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
                                 				            	       removeBlocklater(targetloc, player.getWorld());	            	       
                                 				            	       // A south jump grows southoffset and shrinks
                                 				            	       // northoffset by the same 5, the mirror of the north
                                 				            	       // flat kind.
                                 				            	       playeroffset.setSouthoffset(playeroffset.getSouthoffset()+5);
                                 				            	    	   playeroffset.setNorthoffset(playeroffset.getNorthoffset()-5);
                                 				            	    	   player.sendMessage("Success!");
                              	            					 break ;
                                 	            	            					
                                 	            	            					case 1:
                                 	            	            						//1 up and 4 forward to location
                                 	            	            						//Define block location
                            	                          			
                                 	            	            					   if (playeroffset.getJumpUP() == true)
                              	            	            						{
                                 	            	            							// targetloc still holds startloc's Z, so the block
                                 	            	            							// goes 4 south and one up.
                                 	            	            							targetloc.setZ((targetloc.getZ()+4) );
                                 	            	            							targetloc.setY((targetloc.getY()+1) );
                                 	            	            				                    	        			//Place block
                                 		            	       					 if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
                                 		            	       					 player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
                                 		            	       removeBlocklater(targetloc, player.getWorld());
                                 						   // South grows by the 4 along the ground, and north
                                 						   // shrinks by the same 4.
                                 						   playeroffset.setSouthoffset(playeroffset.getSouthoffset()+4);
                                 						   playeroffset.setNorthoffset(playeroffset.getNorthoffset()-4);
                                 						   
                                 						   // Climbing south uses the same verticalUP budget as
                                 						   // climbing in any other direction.
                                 						   playeroffset.setVerticalUPoffset(playeroffset.getVerticalUPoffset()+1);
                                 						   playeroffset.setVerticalDOWNoffset(playeroffset.getVerticalDOWNoffset()-1);
                                 		               		    
                                 			            	       					 player.sendMessage("Success!");
                              	            						}
                              	            						else
                              	            						{player.sendMessage("Unable to generate Jump(offset too great) ->skipping generation");}
                              	            	            					 break ;
                              	            	            					
                              	            	            					// Same ladder layout turned south: emerald block 6
                              	            	            					// south, ladder on its north face.
                              	            	            					case 2:
                              	            	            						//6 forward to location with a ladder
                              	            	            						//Define block location
                              	            	            					   
                                 	            	            					   targetloc.setZ((startloc.getZ()+6) );
 	                            								
 	                            								// Checked before the ladder step, so a blocked cell
 	                            								// ends the kind before the shared Location moves
 	                            								// back.
 	                            								if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
 	                            								player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
 	                            								
 	                            				            	       					 removeBlocklater(targetloc, player.getWorld());
                                 	            	            					   
                                 	            	            					   // Back one step north toward the player, to z + 5,
                                 	            	            					   // before the air check. The ladder there rests its
                                 	            	            					   // back on the emerald block at z + 6.
                                 	            	            					   ltargetloc.setZ((targetloc.getZ()-1) );
                                 	            	            					   
                                 	            	            				                    	        			//Place ladder with datavalue 2 (backside is a block)
                                 	            	            					   if (player.getWorld().getBlockAt(targetloc).getType() == Material.AIR)
                                 	            	            					   {
                                 	            	            					   // Placed only where the cell in front of the emerald
                                 	            	            					   // block holds air.
                                 	            	            					   player.getWorld().getBlockAt(targetloc).setType(Material.LADDER);
                                 	            	            				       player.getWorld().getBlockAt(targetloc).setData((byte)2);
                                 	            	            				       removeBlocklater(ltargetloc, player.getWorld());
                                 	            	            					   }
                                 	            	            					   // South counts the full 6 even when the ladder cell
                                 	            	            					   // was not air.
                                 	            	            					   playeroffset.setSouthoffset(playeroffset.getSouthoffset()+6);
                                 		                 						   playeroffset.setNorthoffset(playeroffset.getNorthoffset()-6);
                                 		                 						   player.sendMessage("Success!");
                              	            						
                              	            	            					 break ;
                              	            	            					
                              	            	            					 
                              	            	            					// Down kind heading south: 6 along Z and 3 lower.
                              	            	            					case 3:
                              	            	            						//3 down and 6 forward to location
                              	            	            						//Define block location
                         	                          			
                              	            	            					   if (playeroffset.getJumpDOWN() == true)
                               	            	            						{
                               	            	            						  
                                 	            	            					   // targetloc is still at startloc's Z here, so this
                                 	            	            					   // is 6 south of the player.
                                 	            	            					   targetloc.setZ((targetloc.getZ()+6) );
                                    	            	            					   targetloc.setY((targetloc.getY()-3) );
                                 	            	            				                    	        			//Place block
                                 		            	       					 if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
                                 		            	       					 player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
                                 		            	       removeBlocklater(targetloc, player.getWorld());
                                 						   // South grows by the full 6, and north shrinks by
                                 						   // the same 6.
                                 						   playeroffset.setSouthoffset(playeroffset.getSouthoffset()+6);
                                 						   playeroffset.setNorthoffset(playeroffset.getNorthoffset()-6);
                                 						   
                                 						   // Same vertical exchange as the other down kinds: +3
                                 						   // down, -3 up.
                                 						   playeroffset.setVerticalDOWNoffset(playeroffset.getVerticalDOWNoffset()+3);
                                 						   playeroffset.setVerticalUPoffset(playeroffset.getVerticalUPoffset()-3);
                                 		               		    player.sendMessage("Success!");
                               	            	            				}
                              	            						else
                              	            						{player.sendMessage("Unable to generate Jump(offset too great) ->skipping generation");}
                              	            	            					 break ;
                              	            	            					
                              	            	            				 
                                 	            	            				default:
                              	            						    sender.sendMessage("[InfinityParkour]" + "Oops something went wrong![Error0004]");
                              	            					 break ;
                              	            					}
                         	                			 // Ends the south direction before the west case.
                         	                			 break ;
                         	                			 
                         	                			 
                         	                			 // West is negative X. As with the other directions, nothing
                         	                			 // is placed while jumptoWest is false.
                         	                			 case 3:
                              	                        	//Jump West
                                 	            	        	  if (playeroffset.getJumptoWest() == false) {break ;}
                                 	            	        	  Random r_3 = new Random();
                                 	            	               // The west kind is drawn the same way, 0 to 3 with
                                 	            	               // equal chance.
                                 	            	               int jumpkind_3 = 0 + r_3.nextInt(3  + 1 - 0);
                                 	            	            					switch(jumpkind_3){
                                 	            	            					
                                 	            	            					
                                 	            	            					// West subtracts from X: from x 10.5 the target is x
                                 	            	            					// 5.5, the block at x 5, four air blocks away.
                                 	            	            					case 0:
                                 	            	            						//5 forward to location
                                 	            	            						//Define block location
                            	                          			   
                                 	            	            					   targetloc.setX((startloc.getX()-5) );
                                 	            	            				                    	        			//Place block
                                 				            	       					 if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
                                 				            	       					 player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
                                 				            	       removeBlocklater(targetloc, player.getWorld());
                                 				            	       // West grows and east shrinks by 5, the mirror of
                                 				            	       // the east flat kind.
                                 				            	       playeroffset.setWestoffset(playeroffset.getWestoffset()+5);
                                 				            	   		   playeroffset.setEastoffset(playeroffset.getEastoffset()-5);
                                 				            	    	   player.sendMessage("Success!");
                              	            						 
                              	            					 break ;
                                 	            	            					
                                 	            	            					case 1:
                                 	            	            						//1 up and 4 forward to location
                                 	            	            						//Define block location
                            	                          			
                                 	            	            					   if (playeroffset.getJumpUP() == true)
                              	            	            						{
                               	            	            							// targetloc still holds startloc's X, so the block
                               	            	            							// goes 4 west and one up.
                               	            	            							targetloc.setX((targetloc.getX()-4) );
                                  	            	            						targetloc.setY((targetloc.getY()+1) );
                                 	            	            				                    	        			//Place block
                                 		            	       					 if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
                                 		            	       					 player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
                                 		            	       removeBlocklater(targetloc, player.getWorld());
                                 						   // West grows by the 4 along the ground, and east
                                 						   // shrinks by the same 4.
                                 						   playeroffset.setWestoffset(playeroffset.getWestoffset()+4);
                                 						   playeroffset.setEastoffset(playeroffset.getEastoffset()-4);
                                 						   
                                 						   // Climbing west uses the same verticalUP budget as
                                 						   // the other directions.
                                 						   playeroffset.setVerticalUPoffset(playeroffset.getVerticalUPoffset()+1);
                                 						   playeroffset.setVerticalDOWNoffset(playeroffset.getVerticalDOWNoffset()-1);
                                 		 
                                 			            	       					 player.sendMessage("Success!");
                              	            						}
                              	            						else
                              	            						{player.sendMessage("Unable to generate Jump(offset too great) ->skipping generation");}
                              	            	            					 break ;
                              	            	            					
                              	            	            					// Same ladder layout turned west: emerald block 6
                              	            	            					// west, ladder on its east face.
                              	            	            					case 2:
                              	            	            						//6 forward to location with a ladder
                              	            	            						//Define block location
                              	            	            					   
                                 	            	            					   targetloc.setX((startloc.getX()-6) );
 	                            								
 	                            								// Checked before the ladder step, so a blocked cell
 	                            								// ends the kind before the shared Location moves.
 	                            								if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
 	                            								player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
 	                            								
 	                            				            	       					 removeBlocklater(targetloc, player.getWorld());
                                 	            	            					   
                                 	            	            					   // Back one step east toward the player, to x - 5, so
                                 	            	            					   // the ladder sits between the player and the emerald
                                 	            	            					   // block at x - 6.
                                 	            	            					   ltargetloc.setX((targetloc.getX()+1) );
                                 	            	            					   
                                 	            	            				                    	        			//Place ladder with datavalue 5 (backside is a block)
                                 	            	            					   if (player.getWorld().getBlockAt(targetloc).getType() == Material.AIR)
                                 	            	            					   {
                                 	            	            					   player.getWorld().getBlockAt(targetloc).setType(Material.LADDER);
                                 	            	            				       // The ladder faces east with the emerald block at
                                 	            	            				       // its back.
                                 	            	            				       player.getWorld().getBlockAt(targetloc).setData((byte)5);
                                 	            	            				       removeBlocklater(ltargetloc, player.getWorld());
                                 	            	            					   }
                                 	            	            					   // West counts the full 6 even when no ladder was
                                 	            	            					   // placed.
                                 	            	            					   playeroffset.setWestoffset(playeroffset.getWestoffset()+6);
                                 		                 						   playeroffset.setEastoffset(playeroffset.getEastoffset()-6);
                                 		                 						   player.sendMessage("Success!");
                              	            						
                              	            	            					 break ;
                              	            	            					
                              	            	            					 
                              	            	            					// Down kind heading west: 6 along X and 3 lower.
                              	            	            					case 3:
                              	            	            						//3 down and 6 forward to location
                              	            	            						//Define block location
                         	                          			
                              	            	            					   if (playeroffset.getJumpDOWN() == true)
                               	            	            						{
                               	            	            						  
                                 	            	            					   // targetloc is still at startloc's X here, so this
                                 	            	            					   // is 6 west of the player.
                                 	            	            					   targetloc.setX((targetloc.getX()-6) );
                                    	            	            					   targetloc.setY((targetloc.getY()-3) );
                                 	            	            				                    	        			//Place block
                                 		            	       					 if (player.getWorld().getBlockAt(targetloc).getType() != Material.AIR) {player.sendMessage("Unable to generate Jump(block in the way) ->skipping generation"); break ;}
                                 		            	       					 player.getWorld().getBlockAt(targetloc).setType(Material.EMERALD_BLOCK);
                                 		            	       removeBlocklater(targetloc, player.getWorld());
                                 						   // West grows by the full 6, and east shrinks by the
                                 						   // same 6.
                                 						   playeroffset.setWestoffset(playeroffset.getWestoffset()+6);
                                 						   playeroffset.setEastoffset(playeroffset.getEastoffset()-6);
                                 						   
                                 						   // Same vertical exchange as the other down kinds: +3
                                 						   // down, -3 up.
                                 						   playeroffset.setVerticalDOWNoffset(playeroffset.getVerticalDOWNoffset()+3);
                                 						   playeroffset.setVerticalUPoffset(playeroffset.getVerticalUPoffset()-3);
                                 		               		    player.sendMessage("Success!");
                               	            	            				}
                              	            						else
                              	            						{player.sendMessage("Unable to generate Jump(offset too great) ->skipping generation");}
                              	            	            					 break ;
                              	            	            					
                              	            	            				 
                                 	            	            				default:
                              	            						    sender.sendMessage("[InfinityParkour]" + "Oops something went wrong![Error0004]");
                              	            					 break ;
                              	            					}
                         	                			 // Ends the west direction, so each direction runs
                         	                			 // only its own case.
                         	                			 break ;
    
			default:
				sender.sendMessage("[InfinityParkour]" + "Oops something went wrong![Error0001]");
			
				 break ;
			
			
			}
                  	
                  }
              }
          },100,100));
                        			
                // Sent as soon as the task is scheduled, before its first run 100 ticks later, so
                // it reports only that generation has started.
                sender.sendMessage("[InfinityParkour]" + "Success!");
            	
            }
            else if (args.length == 1 && args[0].equalsIgnoreCase("stop"))
            {
            	
            	// Sent before the cancel, so the player sees it even when no task was running.
            	sender.sendMessage("[InfinityParkour]" + "Stopping InfinityParkour");
            	
            	// Cancels only this player's generation task. Removals already scheduled still run,
            	// so every placed block turns to air 600 ticks after it was placed.
            	if (tasks.containsKey(player)) {getServer().getScheduler().cancelTask(tasks.remove(player));}
          
            	// Reported whether or not there was a task to cancel.
            	sender.sendMessage("[InfinityParkour]" + "Success!");
            	
            	
            }
            else if (args.length == 1 && args[0].equalsIgnoreCase("offsetcenter"))
            {
            	
            	sender.sendMessage("[InfinityParkour]" + "Teleporting to the referencepoint for offset");
            	
            	// The same cancel as stop: the entry is removed and its task cancelled, while
            	// removals already scheduled keep running. The counters of the cancelled start are
            	// not carried into any later start.
            	if (tasks.containsKey(player)) {getServer().getScheduler().cancelTask(tasks.remove(player));}
           
            	// Reported whether or not a task was cancelled.
            	sender.sendMessage("[InfinityParkour]" + "Success!");
            	
            }
            else
            {
                // Any other argument, or a count other than one, gets this message.
                sender.sendMessage("invalid argument(s)");
                // Returning false also makes Bukkit show the command's usage text.
                return false;
            }
            // Every handled subcommand returns true, so Bukkit adds no usage text.
            return true;
        }
        // Reached only when the command name is not infinityparkour.
        return false;
    }

}
