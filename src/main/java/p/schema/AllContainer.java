/*
 * Declares fetch or create, add, remove, index, count, positional get and iteration of All
 * children for any type that holds them.
 */
package p.schema;

import java.util.Iterator;

public interface AllContainer
{
    public All getAll();
    
    public All getAll(boolean create);
    
    public void addAll(All all);
    
    public void removeAll(All all);
    
    public int indexOfAll(All all);
    
    public int countAll();
    
    public All getAllAt(int index);
    
    public Iterator iterateAll();
}
