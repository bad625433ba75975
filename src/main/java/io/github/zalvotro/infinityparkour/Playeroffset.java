package io.github.zalvotro.infinityparkour;

/**Settings Object for Game.
*/
public class Playeroffset 
{
	/**
	 * Per-session state for one start. Counters are net blocks moved from where generation began.
	 * Each move adds to one counter and subtracts the same amount from its opposite, so up equals
	 * minus down.
	 */
	private int verticalUPoffset;
	private int verticalDOWNoffset;
	/**Height offsets in y-direction
* @return: Hight offset from user
*/
	public int getVerticalUPoffset() 
	{
		return verticalUPoffset;
	}
	/**Set internal variable.
* @param: Hight offset from user
*/
	public void setVerticalUPoffset(int verticalUPoffset) 
	{
		this.verticalUPoffset = verticalUPoffset;
	}
	/**Height offsets in y-direction
* @return: Hight offset from user
*/
	public int getVerticalDOWNoffset() 
	{
		return verticalDOWNoffset;
	}
	/**Set internal variable.
* @param: Hight offset from user
*/
	public void setVerticalDOWNoffset(int verticalDOWNoffset) 
	{
		this.verticalDOWNoffset = verticalDOWNoffset;
	}
	/**
	 * North equals minus south and east equals minus west, since they change in pairs. A counter
	 * above 15 turns its direction's flag false on the next run.
	 */
	private int northoffset;
	private int eastoffset;
	private int southoffset;
	private int westoffset;
	
	/**
	 * These flags are recomputed from the counters at the start of each run, before any jump is
	 * placed.
	 */
	private boolean jumptoNorth;
	private boolean jumptoEast;
	private boolean jumptoSouth;
	private boolean jumptoWest;
	
	private boolean jumpUP;
	private boolean jumpDOWN;
	
	//Setter & getters 
	 /**Horizontal offsets
* @return: horizontal offset from user
*/
	public int getNorthoffset() 
	{
		return northoffset;
	}
	/**Set internal variable.
* @param: Horizontal offset from user
*/
	public void setNorthoffset(int north) 
	{
		this.northoffset = north;
	}
	/**Horizontal offsets
* @return: horizontal offset from user
*/
	public int getEastoffset() 
	{
		return eastoffset;
	}
	/**Set internal variable.
* @param: Horizontal offset from user
*/
	public void setEastoffset(int east) 
	{
		this.eastoffset = east;
	}
	/**Horizontal offsets
* @return: horizontal offset from user
*/
	public int getSouthoffset() 
	{
		return southoffset;
	}
	/**Set internal variable.
* @param: Horizontal offset from user
*/
	public void setSouthoffset(int south) 
	{
		this.southoffset = south;
	}
	/**Horizontal offsets
* @return: horizontal offset from user
*/
	public int getWestoffset() 
	{
		return westoffset;
	}
	/**Set internal variable.
* @param: Horizontal offset from user
*/
	public void setWestoffset(int west) 
	{
		this.westoffset = west;
	}
	public boolean getJumptoNorth() 
	{
		return jumptoNorth;
	}
	/**Set internal variable.
* @param: Toggle for allowing/disableing jumps.
*/
	public void setJumptoNorth(boolean jumptoNorth) 
	{
		this.jumptoNorth = jumptoNorth;
	}
	public boolean getJumptoEast() 
	{
		return jumptoEast;
	}
	/**Set internal variable.
* @param: Toggle for allowing/disableing jumps.
*/
	public void setJumptoEast(boolean jumptoEast) 
	{
		this.jumptoEast = jumptoEast;
	}
	public boolean getJumptoSouth() 
	{
		return jumptoSouth;
	}
	/**Set internal variable.
* @param: Toggle for allowing/disableing jumps.
*/
	public void setJumptoSouth(boolean jumptoSouth) 
	{
		this.jumptoSouth = jumptoSouth;
	}
	public boolean getJumptoWest() 
	{
		return jumptoWest;
	}
	/**Set internal variable.
* @param: Toggle for allowing/disableing jumps.
*/
	public void setJumptoWest(boolean jumptoWest) 
	{
		this.jumptoWest = jumptoWest;
	}
	
	public boolean getJumpUP() 
	{
		return jumpUP;
	}
	/**Set internal variable.
* @param: Toggle for allowing/disableing jumps.
*/
	public void setJumpUP(boolean jumpUP) 
	{
		this.jumpUP = jumpUP;
	}
	public boolean getJumpDOWN() 
	{
		return jumpDOWN;
	}
	/**Set internal variable.
* @param: Toggle for allowing/disableing jumps.
*/
	public void setJumpDOWN(boolean jumpDOWN) 
	{
		this.jumpDOWN = jumpDOWN;
	}
    
	/**Reseting all settings to defaults.
*/
	public Playeroffset()
	{
		// Zero counters mean the session starts at the player's first block.
		this.setNorthoffset(0);
		this.setEastoffset(0);
		this.setSouthoffset(0);
		this.setWestoffset(0);
		
		// The flags must be set here because boolean fields default to false, which would block
		// every direction and every vertical jump on the first run.
		this.setJumptoNorth(true);
		this.setJumptoEast(true);
		this.setJumptoSouth(true);
		this.setJumptoWest(true);
		
		this.setVerticalUPoffset(0);
		this.setVerticalDOWNoffset(0);
		
		// Both vertical kinds start allowed, since both counters are zero, within the 15 limit.
		this.setJumpUP(true);
		this.setJumpDOWN(true);
	}
}
