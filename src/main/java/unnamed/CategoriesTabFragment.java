/*
 * The categories field and the list's names share one order, so a tapped position indexes the
 * category directly. Both are replaced together by showCategories, both for the local rows and for
 * a downloaded list.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cynenix.comparyson2.R;

import java.util.ArrayList;

/**
 * Main tab 1: the categories. They come from the local table and are downloaded while it is
 * empty. A tap opens CategoryFragment over the list, on the back stack, so its home button and
 * back return here.
 */
public class CategoriesTabFragment extends Fragment implements AdapterView.OnItemClickListener, ResultCallback<ArrayList<Category>> {
    ListView listView;
    ArrayList<Category> categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_second_tab, container, false);
        listView = (ListView) root.findViewById(R.id.categories_list);
        listView.setOnItemClickListener(this);
        // The local load sets categories before the isEmpty test below reads it, so this order
        // must stay.
        showCategories(Category.loadCategories(getActivity()));
        if (categories.isEmpty()) {
            // The fragment itself is the callback; the downloaded list arrives in onResult.
            ComparysonApi.getCategories(getActivity(), this);
        }
        return root;
    }

    private void showCategories(ArrayList<Category> list) {
        categories = list;
        ArrayList<String> names = new ArrayList<String>();
        for (Category category : list) {
            names.add(category.getName());
        }
        // The names are added in list order, keeping each list position equal to its index in
        // categories.
        listView.setAdapter(new ArrayAdapter<String>(listView.getContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onResult(Exception e, ArrayList<Category> result) {
        // A failed download gives null and leaves the current list as it is, possibly empty.
        if (result != null) {
            showCategories(result);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Category category = categories.get(position);
        Fragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle(3);
        bundle.putString("id_tag_categoria", category.getId());
        bundle.putString("nome_tag_categoria", category.getName());
        // Type "cid" is passed along with the category's id and name, filling the Bundle's
        // capacity of 3.
        bundle.putString("type", "cid");
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.second_tab_container, fragment).addToBackStack(null).commit();
    }
}
