// Stand-in for B4A's Common, which no registry serves.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {
	public interface DesignerCustomView {
		void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
	}
}
