// Stand-in for B4A's Map, which no registry serves.
package anywheresoftware.b4a.objects.collections;

public class Map {
}
